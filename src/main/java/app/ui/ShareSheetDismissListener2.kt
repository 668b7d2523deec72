/*
 * Handles the screenshot share sheet closing. Unless the dismiss came from
 * ShareSingleton2.INSTANCE, it counts the prompt as dismissed without action when prompts are
 * enabled and reports a "dismiss" action. If a shareable package exists, it creates a share
 * holder, tracks the sheet with it and runs the holder's sheet callback. Every dismissal ends by
 * posting commonFloatingStatus = false.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment

class ShareSheetDismissListener2(
    private val enterFrom: String?,
    private val shareContext: ShareScreenshotContext?,
    private val activity: HostActivity?,
    private val sheetRef: ValueBox<TuxSheet?>,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        val s = TuxSheet._pnsPageId
        val dismissSource = di.getDismissCallback()
        // Each counted dismiss adds one to the prompt counter. When the count reaches
        // displayWithoutClickCount, tryShowScreenshotShare suppresses prompts until dismissDays
        // have passed.
        if (dismissSource != ShareSingleton2.INSTANCE) {
            if (ScreenshotShareConfigs.isPromptEnabled()) {
                ScreenshotPromptCounter.incrementDisplayCount()
            }

            ScreenshotEventTracker.trackClickSharePanel(
                ScreenshotEventTracker,
                enterFrom ?: "other_page",
                "dismiss"
            )
        }


        val s1 = ScreenshotShareFragment._pnsPageId
        val current = shareContext
        // Requires both a non-null package and isShareable. The package is read again and
        // null-checked before use.
        if (current?.getSharePackage() != null && current.isShareable()) {
            val sp = current.getSharePackage()
            if (sp != null) {
                val host = activity
                val sheet = sheetRef
                val holder: ShareEventObserver =
                    ShareServiceHolder.INSTANCE.createHolder(
                        sp,
                        host,
                        ShareConfigSource(sp::class)
                    )
                val list = AnalyticsLogger3.trackedEvents
                // The sheet reference may hold null, and host may be null when it is passed to the
                // callback.
                AnalyticsLogger3.track(sheet.element, holder)
                val callback = holder.sheetCallback
                if (callback != null) {
                    callback.onShareAction(host, sp)
                }
            }
        }

        // Posted after both branches, whether or not an event was reported or a share action ran.
        EventBus2.send(
            EventParams11(
                commonFloatingStatus = false
            )
        )
    }
}
