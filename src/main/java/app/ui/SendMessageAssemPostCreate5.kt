/*
 * Collects the view model's send-message updates into an ActionBarFlowCollector tagged 52, inside
 * a trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem

suspend fun SendMessageAssem.collectSendMessageUpdates() {
    TraceSection.begin("SendMessageAssem@ed01.onAssemPostCreate$5")
    sendMessageViewModel().sendMessageUpdates.collect(
        ActionBarFlowCollector(this@collectSendMessageUpdates, 52)
    )
    // Reached only after collection ends, because collect suspends until the flow completes.
    TraceSection.end("SendMessageAssem@ed01.onAssemPostCreate$5")
}
