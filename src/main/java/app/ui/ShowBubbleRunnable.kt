/*
 * Builds a BubbleShowAction2 for the feed pendant manager and hands it to AppLogger. It uses
 * runOnMainThread when the current thread is the main looper's, and a zero-delay runDelayed
 * otherwise. All of this runs between the TraceLogger begin and end markers.
 */
package app.ui

import Y.ACListenerS60S0101000_30
import android.os.Looper
import com.bytedance.touchpoint.api.model.Bubble
import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger

internal class ShowBubbleRunnable(private val manager: FeedTimerPendantManger, private val pointId: Int, private val countdownText: String, private val countdown: String, private val rewardText: String, private val highlight: Boolean, private val forceShow: Boolean, private val bubble: Bubble) : Runnable {
    override fun run() {
        TraceLogger.begin("FeedTimerPendantManger@1ce3.showTimerActivationBubble\$showBubbleAction\$1")
        try {
            val listener = ACListenerS60S0101000_30(pointId, manager, 1)
            // countdownText fills the taskKey slot, so it is what the action reports as task_key.
            val action = BubbleShowAction2(pointId, listener, bubble, manager, countdownText, countdown, rewardText, forceShow, highlight)
            if (ViewUtils5.currentThread() == Looper.getMainLooper().thread) {
                AppLogger.runOnMainThread(action)
            } else {
                AppLogger.runDelayed( 0L, action)
            }
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter accepts are swallowed so tracing ends normally;
            // others are rethrown.
            if (!ExceptionFilter.filter(e)) {
                throw e
            }
        }
        TraceLogger.end("FeedTimerPendantManger@1ce3.showTimerActivationBubble\$showBubbleAction\$1")
    }
}
