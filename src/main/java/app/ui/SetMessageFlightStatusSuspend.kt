/*
 * Finds a message by uuid in the awaited message list, sets its status from the requested flight
 * status, and passes it to the sender component's updateMessage, whose MessageSendCallback4
 * completes the block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageListComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.component.api.PigeonMessageSenderComponentApi
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer

internal suspend fun setMessageFlightStatusSuspend(
    container: PigeonConversationDetailContainer,
    block: CompletionBlock<SetMessageFlightStatusResult?>,
    params: SetMessageFlightStatusParams,
    containerId: String?
) {
    // The list component is fetched through fetchMessagesAsync and used without a null check.
    val messageListComponent = container.fetchMessagesAsync(PigeonMessageListComponentApi::class)
    val messages = messageListComponent.messageListState.awaitValue()
    val message = messages.firstOrNull { it.uuid == params.uuid }
    // A uuid with no match fails with 1006 and changes nothing.
    if (message == null) {
        BridgeCallbacks.fail(block, 1006, "message not found")
        return
    }

    // Flight status 100 and 200 map to message status 1 and 2, anything else to 3
    message.msgStatus = when (params.flightStatus.toInt()) {
        100 -> 1
        200 -> 2

        else -> 3
    }

    // The status is set on the message object taken from the list, so the list holds the new value
    // before updateMessage runs; for example, a flight status of 200 leaves msgStatus 2 on it.
    container.fetchMessagesAsync(PigeonMessageSenderComponentApi::class)
        .updateMessage(message, MessageSendCallback4(block, containerId, 3))
}
