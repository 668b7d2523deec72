/*
 * Publishing step that hands the state's message to the message sender. It calls onStart first. If
 * the state has no message, it reports a -1042 ApiError through onFailure; otherwise it marks the
 * message as sending and sends it with the persist flag and a StepMessageCallback bound to this
 * step, state and message. Both paths return Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendToRemoteStep extends AbstractPublishStep {
   public final SendCallbacks callbacks;
   public final SugarContext imClient;
   public final boolean persist;

   public SendToRemoteStep(SugarContext imClient, SendCallbacks callbacks, boolean persist) {
      this.imClient = imClient;
      this.callbacks = callbacks;
      this.persist = persist;
   }

   @Override
   public final Object execute(StepState state, Continuation<? super Unit> continuation) {
      ImLogger.logInfo$default(this.imClient.getLogger(), "im-media-sending-step", "execute SendToRemoteStep", 4);
      // callbacks and each of its functions may be null; onStart runs even when the message then
      // turns out to be null.
      if (this.callbacks != null) {
         Function2<Conversation, ChatMessage, Unit> onStart = this.callbacks.onStart;
         if (onStart != null) {
            onStart.invoke(state.conversation, state.message);
         }
      }

      ChatMessage message = state.message;
      if (message == null) {
         this.imClient.getLogger().warn("im-media-sending-step", "message is null in SendToRemoteStep, ABORT", null);
         ApiError error = ApiError.newBuilder().apiError;
         error.code = -1042;
         error.statusMsg = "message is null in SendToRemoteStep";
         if (this.callbacks != null) {
            ThreeArgCallback<Conversation, ChatMessage, ApiError, Unit> onFailure = this.callbacks.onFailure;
            if (onFailure != null) {
               // The failure callback gets null for the message, since there is none.
               onFailure.invoke(state.conversation, null, error);
            }
         }

         return Unit.INSTANCE;
      } else {
         this.imClient.getMessageStore().markSending(message.getUuid());
         this.imClient.getMessageStore().getSender().sendMessage(message, this.persist, new StepMessageCallback(this, state, message, 6));
         return Unit.INSTANCE;
      }
   }
}
