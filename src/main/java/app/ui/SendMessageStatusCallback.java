/*
 * Callback for a status-based send that reports the result to the component's listener and to an
 * optional caller listener. The two listeners can receive different messages: the component's
 * listener falls back to message, and the caller's listener falls back to fallbackMessage.
 */
package app.ui;

import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent;

public final class SendMessageStatusCallback implements ContentUpdateCallback {
    public final SendMessageListener listener;
    public final ChatMessage4 message;
    public final PigeonMessageSenderComponent component;
    public final ChatMessage4 fallbackMessage;

    public SendMessageStatusCallback(PigeonMessageSenderComponent component, ChatMessage4 message, SendMessageListener listener, ChatMessage4 fallbackMessage) {
        this.component = component;
        this.message = message;
        this.listener = listener;
        this.fallbackMessage = fallbackMessage;
    }

    @Override
    public final void onSuccess(Object result) {
        ChatMessage4 chatMessage4 = (ChatMessage4) result;
        // A null result falls back to message for the component's listener.
        this.component.senderListener.onSuccess(chatMessage4 == null ? this.message : chatMessage4);
        SendMessageListener listener = this.listener;
        if (listener != null) {
            // For the caller's listener a null result falls back to fallbackMessage, which can
            // differ from message.
            listener.onSuccess(chatMessage4 == null ? this.fallbackMessage : chatMessage4);
        }
    }

    @Override
    public final void onError(ApiError2 error) {
        // On error the component's listener gets message and the caller's listener gets
        // fallbackMessage, using the same split as on success.
        this.component.senderListener.onFailure(this.message, error);
        SendMessageListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(this.fallbackMessage, error);
        }
    }
}
