/*
 * Runs a message through the sender component's interceptors in list order within a trace section
 * and returns the final result. With no interceptors, the input message is returned unchanged.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent

class SendMessageLoop(
    private val component: PigeonMessageSenderComponent,
    private val message: Message2,
) {
    suspend operator fun invoke(): Message2 {
        TraceSection.begin("PigeonMessageSenderComponent@7b6b.sendMessage${"$"}2${"$"}1")
        var current: Message2 = message
        // Each interceptor receives the message produced by the previous one
        for (interceptor in component.messageInterceptors.value) {
            current = interceptor.applyMessage(current, component.pigeon)
        }
        TraceSection.end("PigeonMessageSenderComponent@7b6b.sendMessage${"$"}2${"$"}1")
        return current
    }
}
