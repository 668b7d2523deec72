/*
 * After DelayHelper.delay(200), runs a LayoutScrollAction for the given position and duration
 * inside a trace section, but only while the activity behind context is still alive.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

suspend fun scrollToMessage(context: Context, layoutManager: LinearLayoutManager, position: Int, durationMs: Double) {
    TraceSection.begin("AdjustableFooterUtilKt@6ea4.scrollToMessage\$1\$2")
    DelayHelper.delay(200L)
    // Checked after the delay, since the activity can finish while suspended.
    if (ActivityCheck.isActivityAlive(context)) {
        val scrollAction = LayoutScrollAction(layoutManager, position, context, durationMs)
        try {
            scrollAction.invoke()
        } catch (e: Exception) {
            // Scroll failures are ignored
        }
    }
    TraceSection.end("AdjustableFooterUtilKt@6ea4.scrollToMessage\$1\$2")
}
