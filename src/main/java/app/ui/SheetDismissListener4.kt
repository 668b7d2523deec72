/*
 * Runs one action when a sheet is dismissed, picked by `kind`, with `target` cast to a different
 * type for each. Several kinds read `TuxSheetDismiss.dismissReason(dialog)` to learn how the sheet
 * was closed. The one-argument constructor leaves `target` null. Kinds 0 and 4 cast it as nullable
 * and do nothing when it is null.
 */
package app.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.sharepanel.api.service.IShareBottomDialogFactory
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

class SheetDismissListener4(
    var target: Any?,
    val kind: Int,
) : DialogInterface.OnDismissListener {
    constructor(kind: Int) : this(null, kind)

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                val cb = target as (() -> Unit)?
                cb?.invoke()
            }

            1 -> {
                val stickerApi = IMStickerApi.instance
                // The show time is looked up by the decimal string of the activity's hashCode.
                // With no recorded time, nothing is reported.
                val showTime = stickerApi.imStickerApi.imStickerAnalytics
                    .getPanelShowTime((target as HostActivity).hashCode().toString())
                if (showTime != null) {
                    val analytics = stickerApi.imStickerApi.imStickerAnalytics
                    val reason = TuxSheetDismiss.dismissReason(dialog)
                    // The reason string is "use_sticker" only when the dismiss reason equals
                    // `UseStickerDismissReason`; every other reason reports "others".
                    analytics.reportPanelDismiss(
                        showTime,
                        if (reason == UseStickerDismissReason) "use_sticker" else "others",
                        AppLaunchService.currentScene(),
                    )
                }
            }

            2 -> {
                ((target as StickerSheetHost).panelController.value as PanelController).onDismissed()
            }

            3 -> {
                if (TuxSheetDismiss.dismissReason(dialog) is ActionDismissReason) {
                    // The report is sent only for an `ActionDismissReason`. The panel's
                    // `onDismissed` runs before its `sheet` reference is cleared.
                    ImServiceLocator.instance.stickerService().panelReporter().report(2, "chat")
                }
                (target as ChatStickerSheetPanel).onDismissed()
                (target as ChatStickerSheetPanel).sheet = null
            }

            4 -> {
                val reason = TuxSheetDismiss.dismissReason(dialog)
                // Only a `ShareDismissReason` whose action is 2 leads to the share dialog.
                if (reason is ShareDismissReason && reason.action == 2) {
                    val sticker = target as VideoSticker?
                    if (sticker != null) {
                        val sharePackage = StickerStoreHelper.instance.buildSharePackage(
                            sticker,
                            "create_video_sticker",
                            "send_to_friend_button",
                        )
                        // Each step may yield null: no current activity, no host activity, or no
                        // factory. Any null stops the chain without showing anything.
                        val activity = ActivityTracker.current()?.currentActivity()
                        if (activity != null) {
                            val hostActivity = ActivityUtils.asHostActivity(activity)
                            if (hostActivity != null) {
                                val factory = pluggableSpi(IShareBottomDialogFactory::class.java)
                                factory?.create(hostActivity, sharePackage)?.let { ViewUtils5.show(it) }
                            }
                        }
                    }
                }
            }

            5 -> {
                (target as StickerSheetOwner).dialog = null
            }

            6 -> {
                TuxSheetDismiss.dismissReason(dialog)
                (target as StickerStoreSheetPanel).onDismissed()
                (target as StickerStoreSheetPanel).sheet = null
            }
        }
    }
}
