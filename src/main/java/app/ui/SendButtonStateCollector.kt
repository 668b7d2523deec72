/*
 * Collects the send button's scaleState into an EditorFlowCollector for the icon view inside a
 * named trace section. collect suspends, so the section ends only after collection returns.
 */
package app.ui

import Y.EditorFlowCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2

class SendButtonStateCollector(
    private val sendButton: SendButtonAssemV2,
    private val view: TuxIconView?,
) {
    suspend fun collectState() {
        TraceSection.begin("SendButtonAssemV2@d103.onActualViewCreated\$3\$2")
        sendButton.scaleState.collect(EditorFlowCollector(view, 39))
        TraceSection.end("SendButtonAssemV2@d103.onActualViewCreated\$3\$2")
    }
}
