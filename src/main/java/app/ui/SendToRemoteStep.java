/*
 * Final hand-off of the message to the message data source. It calls onStart with the shared
 * conversation and message, then drops the message's UUID from the domain message cache. Last, it
 * calls queryMessage with the retry flag and a SendCallbackDispatcher built with selector 8. It
 * never calls next, so any later handling is left to that dispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Phase: Send
 *   Uses: {@link SendCallbacks}, {@link SharedState#message}
 */
public final class SendToRemoteStep extends SendStep {
    public final DelegatingImContext imContext;
    public final SendCallbacks callbacks;
    public final boolean retry;

    public SendToRemoteStep(DelegatingImContext imContext, SendCallbacks callbacks, boolean retry) {
        this.imContext = imContext;
        this.callbacks = callbacks;
        this.retry = retry;
    }

    @Override
    public final Object execute(SharedState state, Continuation<? super Unit> continuation) {
        ImLogger3.log(this.imContext.getLogger(), "message-sending-step", "execute SendToRemoteStep", 4);
        SendCallbackDispatcher dispatcher = new SendCallbackDispatcher(this, state, 8);
        Function2<Conversation3, ChatMessage4, Unit> onStart = this.callbacks != null ? this.callbacks.onStart : null;
        if (onStart != null) {
            onStart.invoke(state.conversation, state.message);
        }
        ChatMessage4 chatMessage4 = state.message;
        if (chatMessage4 != null) {
            String uuid = chatMessage4.getUuid();
            if (uuid != null) {
                this.imContext.getSyncState().getDomain().messageCache.remove(uuid);
            }
        }
        ConversationDataSource5 dataSource = this.imContext.getSyncState().getDomain().getMessageDataSource();
        ChatMessage4 message = state.message;
        // onStart has already fired by this point even when there is no message to hand off.
        if (message == null) {
            return Unit.INSTANCE;
        }
        dataSource.queryMessage(message, this.retry, dispatcher);
        return Unit.INSTANCE;
    }
}
