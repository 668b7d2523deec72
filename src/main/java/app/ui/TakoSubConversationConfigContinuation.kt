/*
 * Feeds the handler's subConfigChannel into a SwitchingCollector2 wrapping the result
 * continuation, with the collection bracketed by trace begin and end markers under one label.
 */
package app.ui

import Y.SwitchingCollector2
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig

class TakoSubConversationConfigContinuation(
    val handler: MessageOperatorHandler,
    val resultContinuation: CancellableContinuation3<SubConversationConfig>
) {
    suspend fun run() {
        TraceLogger.begin("MessageOperatorHandler@b589.takoSubConversationConfig\$2\$3")
        EventFlow2.collectFrom(
        handler.subConfigChannel,
        SwitchingCollector2(resultContinuation, 9)
        )
        // Reached once collection returns.
        TraceLogger.end("MessageOperatorHandler@b589.takoSubConversationConfig\$2\$3")
    }
}
