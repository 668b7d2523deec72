/*
 * Emits a suggestion to the conversation that matches the bot's source and id, between trace begin
 * and end.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams

class SugCardProcessorContinuation(
    private val params: TakoEnterParams,
    private val sug: TakoSug,
) {
    suspend fun run() {
        TraceSection.begin("TakoSugCardProcessor@20e0.handleSug\$1")
        // Nothing is emitted when no conversation matches.
        RetryHelper.findConversation(params.botInfo.botSource, params.botInfo.botId)?.eventChannel?.emit(sug)
        TraceSection.end("TakoSugCardProcessor@20e0.handleSug\$1")
    }
}
