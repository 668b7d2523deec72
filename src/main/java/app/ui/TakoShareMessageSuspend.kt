/*
 * Sends a share message for the biz id and message key with the given payload and a fixed scene
 * string through the holder's TakoShareApi, then emits the returned value to the collector.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.TakoShareApi
import kotlinx.coroutines.flow.FlowCollector

internal class TakoShareMessageSuspend(
    private val holder: TakoShareOperatorHolder,
    private val bizId: String,
    private val messageKey: String,
    private val payload: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        TraceSection.begin("TakoShareRepository@f812.operator$1\$shareMessage\$2")
        // The state value must be a TakoShareApi; a null or other value makes this cast throw.
        val shareMessage = (holder.state.getValue() as TakoShareApi).shareMessage(bizId, messageKey, "tako_prompts_share_optimize", payload)
        collector.emit(shareMessage)
        TraceSection.end("TakoShareRepository@f812.operator$1\$shareMessage\$2")
    }
}
