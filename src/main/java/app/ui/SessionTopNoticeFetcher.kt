/*
 * Fetches the inbox top notices for the session list and hands the first two to the view model for
 * display. model.isFetching guards against overlapping calls and is cleared on both success and
 * failure. AI group shot notices are pre-filtered, a shared filter step is awaited, and then up to
 * two notices are queued in pendingNotices before showFirstNotice runs on the model's dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.topnotice.SessionListTopNoticeViewModel
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.inbox.banner.IDMCommonBannerService
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionTopNoticeFetcher(
    val model: SessionListTopNoticeViewModel,
    val taskKey: NoticeTaskKey,
    val noticeType: Int,
    val extraType: Int,
    val forceRefresh: Boolean,
    val cursor: Int,
) {
    suspend fun fetchTopNotice() {
        TraceHelper.begin("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1")
        if (model.isFetching) {
            TraceHelper.end("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1")
            return
        }
        // The reset count is cleared at the start of each fetch that is allowed to run.
        model.resetCount = 0
        model.isFetching = true
        try {

        val response = model.api.getChatNotice(
            false,
            "",
            "",
            "",
            0,
            "inbox",
            noticeType,
            taskKey.status,
            false,
            extraType,
            forceRefresh,
            false,
            cursor,
            InboxSettings.instance.currentMode().enumValue,
            GsonHelper.toJson(
                pluggableSpi(IDMCommonBannerService::class.java)?.extraParams()?.toMap() ?: emptyMap()
            ) ?: "",
            BusinessChatServiceHolder.getService(IIMBusinessChatService.DEFAULT).orderService.getOrderId(
                UserIdProvider.currentUserId()
            )
        )

        // aigroup
        var lastNetworkShowSuccess = false
        if (!response.noticeMsgStructArr.isNullOrEmpty()) {
            val haveAiGroupExp =
                (response.noticeMsgStructArr?.any { it.noticeCode == "try_aigroupshot_popup" }
                    ?: false)
            // When the popup code is present and the camera service allows it, merchant data is
            // loaded in the background without blocking this fetch; failures there are only
            // logged.
            if (haveAiGroupExp && CameraEntranceServiceProxy.service.canShowAiGroupShot(true)) {
                lastNetworkShowSuccess = true

                model.coroutineScope.launch(CoroutineDispatchers.io) {
                    try {
                        AiGroupShotUtils.queryMerchants()
                    } catch (e: Exception) {
                        AiGroupShotLogger.w(
                            "SessionListTopNoticeViewModel",
                            "ai group shot exception: " + e.message
                        )
                    }
                }
            }
            // 去掉弹窗类通知；弹窗已展示时同时去掉对应的横幅
            val list = response.noticeMsgStructArr?.filter {
                it.noticeCode != "try_aigroupshot_popup" && (!lastNetworkShowSuccess || it.noticeCode != "try_aigroupshot_banner")
            }
            response.noticeMsgStructArr = list
        }
        // The fetch suspends here until the shared notice filter step completes, before the flag
        // is cleared.
        NoticeFilterStep.instance.awaitFilter()
        model.isFetching = false
        model.prefs.update(extraType, forceRefresh)
        // When the array is null or empty, the first slot falls back to the single noticeMsgStruct
        // field.
        val oriFirstNotice = response.noticeMsgStructArr?.getOrNull(0) ?: response.noticeMsgStruct
        val oriSecondNotice = response.noticeMsgStructArr?.getOrNull(1)

        model.pendingNotices = ArrayList(ArrayUtils.toList(arrayOf<IMNoticeMsgStruct?>(oriFirstNotice, oriSecondNotice)))
        // The reorder only runs when the list holds two entries, so a prompt notice in second
        // place is shown first.
        if (model.pendingNotices.size == 2) {
            // prompt 类通知位于第二位时提前到第一位
            if (SessionListTopNoticeViewModel.isPromptNotice(model.pendingNotices.getOrNull(1)?.noticeCode)) {
                Collections.swap(model.pendingNotices, 0, 1)
            }
        }
        // showFirstNotice runs on the model's dispatcher, not on the caller's.
        withContext(model.dispatcher) {
            model.showFirstNotice()
        }
        TraceHelper.end("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1")
        } catch (e: Throwable) {
            model.isFetching = false
            TraceHelper.end("SessionListTopNoticeViewModel@6f9a.fetchTopNotice$1")
            throw e
        }
    }
}
