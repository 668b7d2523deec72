/*
 * Shows or hides the single-chat typing bubble by mapping the typing events to whether any are
 * present.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.protocols.SingleChatTypingBubbleAssem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SingleChatTypingBubbleCollector(
    private val holder: TypingIndicatorHolder,
    private val assem: SingleChatTypingBubbleAssem
) {
    suspend fun collect(scope: CoroutineScope) {
        TraceSection.begin("SingleChatTypingBubbleAssem@471f.onAssemPostCreate\$1")
        holder.typingEvents()
            .map { events -> events.isNotEmpty() }
            .stateIn(scope)
            .collect { isTyping ->
                assem.bindInfo(isTyping)
            }
    }
}
