/*
 * Decides whether the sticker-creation editor can open for the first video of a fetched aweme
 * list, reporting an enter event before any check. If that video forbids sticker creation, the
 * loading dialog is dismissed and the permission toast is shown. If creation is allowed and a
 * video-to-sticker service exists, the editor is launched with a callback that carries the timing
 * values, and the dialog is left open. Otherwise the first aweme status decides: status 0 returns
 * with the dialog still shown, while any other status shows its text before the dialog is
 * dismissed.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ability.VideoStickerEntryMethod

private suspend fun IMStickerStoreService.openCreationFlowPage(
    aweme: AwemeDetailList?,
    conversationId: String?,
    enterFrom: String?,
    activity: Activity,
    loadingDialog: LoadingDialog3,
    startTime: Long,
    requestCost: ElapsedTime,
    source: String?
) {
    TraceLogger.beginSection("IMStickerStoreService@4740.openCreationFlowPage\$2\$1\$1")
    // getOrNull yields null for an empty or missing list instead of throwing, and a null awemeObj
    // skips straight to the status check below.
    val awemeObj = aweme?.awemeList?.getOrNull(0)
    IMStickerApi.instance.stickerApi.getImStickerAnalytics().reportEnter(
        conversationId,
        enterFrom,
        awemeObj?.aid,
        awemeObj?.getAuthorUid(),
        true,
        awemeObj?.interactPermission?.allowCreateSticker?.toast,
        ServiceLocator15.instance.getCurrentUserId()
    )

    if (awemeObj != null) {
        val allowCreateSticker = awemeObj.interactPermission?.allowCreateSticker
        // A missing permission object counts as a refusal, the same as any non-zero status; for
        // example, status 1 stops here.
        if (allowCreateSticker == null || allowCreateSticker.status != 0) {
            DialogUtils.dismissSafely(loadingDialog)
            val toast = awemeObj.interactPermission?.allowCreateSticker?.toast
            if (toast != null && TextValidator.isValid(toast)) {
                val toastBuilder = ToastBuilder6(activity)
                toastBuilder.setMessage(toast)
                toastBuilder.show()
            }
            TraceLogger.endSection("IMStickerStoreService@4740.openCreationFlowPage\$2\$1\$1")
            return
        } else {
            IMStickerApi.instance.stickerApi.getImStickerAnalytics().reportPermissionCheck(
                conversationId,
                enterFrom,
                awemeObj.aid,
                awemeObj.getAuthorUid(),
                ServiceLocator15.instance.getCurrentUserId()
            )
            // This elapsed-realtime stamp is taken just before the editor call and handed to the
            // callback alongside startTime and requestCost.
            val requestStart = SystemClock.elapsedRealtime()

            val stickerService = pluggableSpi(IExternalService::class.java)?.abilityService()?.video2StickerService()
            // Without a sticker service, fall through to the aweme status check below
            if (stickerService != null) {
                stickerService.video2StickerEdit(
                    activity,
                    awemeObj,
                    VideoStickerEntryMethod.CHATROOM,
                    StickerAwemeDetailCallback(
                        loadingDialog,
                        startTime,
                        requestCost,
                        requestStart,
                        source,
                        conversationId,
                        enterFrom,
                        aweme
                    ),
                    conversationId,
                    enterFrom
                )
                TraceLogger.endSection("IMStickerStoreService@4740.openCreationFlowPage\$2\$1\$1")
                return
            }
        }
    }

    if (aweme != null) {
        val awemeStatusList = aweme.awemeStatus
        if (awemeStatusList != null) {
            val awemeStatus = ListProtector.get(awemeStatusList, 0)
            if (awemeStatus != null) {
                val status = awemeStatus.status
                // Status 0 returns without dismissing the loading dialog; a null or any other
                // value falls through to the toast and the dismissal.
                if (status != null && status == 0) {
                    TraceLogger.endSection("IMStickerStoreService@4740.openCreationFlowPage\$2\$1\$1")
                    return
                }
                val statusText = awemeStatus.statusText
                if (statusText != null && TextValidator.isValid(statusText)) {
                    val toastBuilder = ToastBuilder6(activity)
                    toastBuilder.setMessage(statusText)
                    toastBuilder.show()
                }
            }
        }
    }

    // Reached whenever no earlier branch returned, including a null aweme, a missing status list
    // or entry, or a non-zero status.
    DialogUtils.dismissSafely(loadingDialog)
    TraceLogger.endSection("IMStickerStoreService@4740.openCreationFlowPage\$2\$1\$1")
}
