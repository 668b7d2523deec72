/*
 * Loads a share message for the given biz id and message key through the TakoShareApi held in the
 * holder's state, then emits that result to the collector between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.TakoShareApi
import kotlinx.coroutines.flow.FlowCollector

internal class TakoShareLoadMessageSuspend(
    private val holder: TakoShareOperatorHolder,
    private val bizId: String,
    private val messageKey: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        TraceSection.begin("TakoShareRepository@f812.operator$1\$loadShareMessage\$2")
        // The state value must be a TakoShareApi; a null or other value makes this cast throw.
        val shareMessage = (holder.state.getValue() as TakoShareApi).loadShareMessage(bizId, messageKey)
        collector.emit(shareMessage)
        TraceSection.end("TakoShareRepository@f812.operator$1\$loadShareMessage\$2")
    }
}
