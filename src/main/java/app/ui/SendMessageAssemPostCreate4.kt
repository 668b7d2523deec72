/*
 * Collects the view model's send-message events into an ActionBarFlowCollector tagged 51, inside a
 * trace section.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageAssem

suspend fun SendMessageAssem.collectSendMessageEvents() {
    TraceSection.begin("SendMessageAssem@ed01.onAssemPostCreate$4")
    sendMessageViewModel().sendMessageEvents.collect(
        ActionBarFlowCollector(this@collectSendMessageEvents, 51)
    )
    // Reached only after collection ends, because collect suspends until the flow completes.
    TraceSection.end("SendMessageAssem@ed01.onAssemPostCreate$4")
}
