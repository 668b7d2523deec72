/*
 * If the widget's view is valid, the code logs whether the content view is visible. When
 * canShowGuide allows it and the content is not yet visible, it marks the guide as shown with the
 * service and sends the livesdk_landscape_guide_show event. It then makes the content visible,
 * routes touches on it to the widget and hides the keyboard. Finally it calls animateAlpha with a
 * callback that starts a job to call hideGuide after 4000 ms.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.pad.IPadAutoRotateScreenService
import com.bytedance.android.livesdk.pad.widget.PadAutoRotateScreenGuideWidget
import com.bytedance.android.livesdk.utils.KeyBoardUtil

class ShowGuideCoroutine(private val widget: PadAutoRotateScreenGuideWidget) {
    suspend fun run() {
        if (widget.isViewValid) {
            Logger26.info(
                "PadAutoRotateScreenGuideWidget",
                "showGuide contentView is View.VISIBLE:${widget.contentView.visibility == View.VISIBLE} current time:${System.currentTimeMillis()}"
            )
            // The visibility check stops a guide that is already on screen from being marked and
            // reported a second time.
            if (widget.canShowGuide() && widget.contentView.visibility != View.VISIBLE) {
                with(ServiceLocator26.getService(IPadAutoRotateScreenService::class.java)) {
                    markGuideShown()
                }
                val mob = LiveEventFactory.createEvent("livesdk_landscape_guide_show")
                mob.setDataChannelLogs(widget.dataChannel)
                mob.send()
                UIUtils.setViewVisibility(View.VISIBLE, widget.contentView)
                widget.contentView.setOnTouchListener(widget)
                KeyBoardUtil.hideKeyboard(widget.context, widget.contentView)

                widget.animateAlpha({
                    widget.startJob(Job26(), { widget.hideGuide() }, 4000L)
                    Unit
                }, true)
            }
        }
    }
}
