/*
 * Like scrollToMessage but without a duration: after DelayHelper.delay(200) it runs the
 * AwS131S0201000_3 action with the position, context and layout manager, only while the activity
 * is alive, inside a trace section.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.AwS131S0201000_3

suspend fun scrollToMessageFallback(context: Context, layoutManager: LinearLayoutManager, position: Int) {
    TraceSection.begin("AdjustableFooterUtilKt@6ea4.scrollToMessage\$1\$1")
    DelayHelper.delay(200L)
    if (ActivityCheck.isActivityAlive(context)) {
        val scrollAction = AwS131S0201000_3(position, context, layoutManager, 3)
        try {
            scrollAction.invoke()
        } catch (e: Exception) {
            // Scroll failures are ignored
        }
    }
    TraceSection.end("AdjustableFooterUtilKt@6ea4.scrollToMessage\$1\$1")
}
