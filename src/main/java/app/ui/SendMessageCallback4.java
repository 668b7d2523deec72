package app.ui;

import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi;
import com.bytedance.tts.pigeon.paas.detailpage.component.impl.message.PigeonMessageSenderComponent;

import kotlin.jvm.functions.Function2;

/**
 * Callback for the first send step. On success it moves the follow-up work onto a coroutine; on
 * error it reports the failure to both listeners. The component, loop, original message, block and
 * optional listener all come from the constructor and are handed on unchanged.
 */
public final class SendMessageCallback4 implements ContentUpdateCallback {
    public final PigeonMessageSenderComponent component;
    public final SendMessageListener listener;
    public final ChatMessage4 message;
    public final Function2<ChatMessage4, Continuation2<? super ChatMessage4>, Object> loop;
    public final Function2<ChatMessage4, Continuation2<? super SendResult>, Object> block;

    public SendMessageCallback4(PigeonMessageSenderComponent component, MessageLoopCoroutine loop, ChatMessage4 message, Function2 block, SendMessageListener listener) {
        this.component = component;
        this.loop = loop;
        this.message = message;
        this.block = block;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        ChatMessage4 chatMessage4 = (ChatMessage4) result;
        // The login status store comes from the component's lazily created login state component,
        // and it serves as the scope for the launched coroutine.
        IMLoginStatusStore loginStatusStore = ((PigeonIMLoginStateComponentApi) this.component.loginStateComponent.getValue()).getLoginStatusStore();
        // The follow-up runs on the IO dispatcher and receives both the message returned by the
        // service and the original message, together with the loop and the block.
        CoroutineLauncher6.launch(loginStatusStore, PigeonRuntime.getEnvironment().getDispatchers().ioDispatcher, null, new SendMessageWithBlockLoop(this.loop, chatMessage4, this.message, this.block, this.component, this.listener, null), 2);
    }

    @Override
    public final void onError(ApiError2 error) {
        // The component's own listener is always notified first, with the original message.
        this.component.senderListener.onFailure(this.message, error);
        SendMessageListener listener = this.listener;
        // The caller's listener is optional and is skipped when null.
        if (listener != null) {
            listener.onFailure(this.message, error);
        }
    }
}
