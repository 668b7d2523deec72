/*
 * Collects the send button's alphaState into an EffectEventCollector for the icon view inside a
 * named trace section. collect suspends, so the section ends only after collection returns.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2

class SendButtonIconCollector(
    private val sendButton: SendButtonAssemV2,
    private val view: TuxIconView?,
) {
    suspend fun collectIcon() {
        TraceSection.begin("SendButtonAssemV2@d103.onActualViewCreated\$3\$3")
        sendButton.alphaState.collect(EffectEventCollector(view, 108))
        TraceSection.end("SendButtonAssemV2@d103.onActualViewCreated\$3\$3")
    }
}
