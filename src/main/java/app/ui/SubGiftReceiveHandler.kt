/*
 * Decides, for each received value, whether to show the gift-subscription dialog through
 * SubGiftDialogController. The value is treated as a millisecond timestamp: a value of 0, or an
 * age over 86,400,000 ms, passes the frequency check when shouldShow is also true. If nothing is
 * visible and subscribeData exists, it shows the dialog, clears pendingShow and reports the
 * current time with the room id. If something blocks, it marks pendingShow for later. Otherwise it
 * runs completeCallback, clears pendingShow and calls notifySubscribeAccepted.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.common.utility.Logger

class SubGiftReceiveHandler<T>(val shouldShow: Boolean, val controller: SubGiftDialogController) : Consumer2<Long> {
    override fun accept(t: Long?) {
        TraceLogger.begin("SubGiftReceiveDialogController@ef9c.tryToShowReceivedSubGiftDialog\$1")
        val l = t
        // Example: t = now − 90,000,000 gives 90,000,000 > 86,400,000, so the check passes, while
        // t = now − 3,600,000 fails and control goes to the completion branch.
        val currentTimeMillis = System.currentTimeMillis()
        // never shown before, or last shown more than a day ago
        if ((l != null && l == 0L || currentTimeMillis - l!! > 86400000) &&
            shouldShow
        ) {
            Logger.i(
                "LiveSubGiftNotifyDialog",
                "not hit the frequency, !isAvoided()= " + !controller.isAnyChannelVisible
            )
            if (!controller.isAnyChannelVisible) {
                var hg = controller

                if (hg.subscribeData != null) {
                    val context = hg.context
                    // pendingShow is cleared and the report is made even when context is null and
                    // no dialog appears.
                    if (context != null) {
                        hg.showSubscribeDialog(
                            context,
                            hg.subscribeData!!.fromUsername,
                            hg.room,
                            hg.dismissCallback
                        )
                    }
                    hg.pendingShow = false
                    val currentTimeMillis = System.currentTimeMillis()
                    hg.room?.idStr?.let {
                        val reporter = StatusServiceLocator.reporterFor(hg.context)
                        if (reporter != null) {
                            reporter.report(currentTimeMillis, it)
                        }
                    }
                }
            } else {
                var hg = controller
                hg.pendingShow = true
                val dataChannel = hg.dataChannel
                // && binds tighter than ||, so being in the app background is enough on its own to
                // set showAfterGift.
                if (dataChannel != null && dataChannel.cd0(PIPStatusData::class.java) == true ||
                    controller.isAppBackground
                ) {
                    controller.showAfterGift = true
                }
            }
        } else {
            val function = controller.completeCallback
            if (function != null) {
                function()
            }
            var hg = controller
            hg.pendingShow = false
            hg.notifySubscribeAccepted()
        }
        TraceLogger.end("SubGiftReceiveDialogController@ef9c.tryToShowReceivedSubGiftDialog\$1")
    }
}
