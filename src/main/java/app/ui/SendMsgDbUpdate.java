/*
 * Suspend lambda that writes a sent message's side effects to storage. It updates the message row,
 * records the message in the tombstone store when it is newer than the stored conversation's last
 * index, advances the given conversation's last shown message, index, rank and updated time, and
 * saves any reference info as JSON. create and invoke build and run a fresh instance, and the body
 * returns Unit without suspending.
 */
package app.ui;

import com.bytedance.im.core.proto.ReferenceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase$send$dbUpdate$1", f = "SendMsgUseCase.kt", l = {}, m = "invokeSuspend")
public final class SendMsgDbUpdate extends SuspendLambda implements Function2 {
  public final Conversation3 conversation;
  public final ChatMessage4 message;
  public final SendMessageUseCase useCase;

  public SendMsgDbUpdate(SendMessageUseCase sendMessageUseCase, ChatMessage4 chatMessage4, Conversation3 conversation, Continuation<? super SendMsgDbUpdate> continuation) {
    super(2, (Continuation) continuation);
    this.useCase = sendMessageUseCase;
    this.message = chatMessage4;
    this.conversation = conversation;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new SendMsgDbUpdate(useCase, message, conversation, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object value, Object obj) {
    return ((CoroutineScope) (Object) create(value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceSection.begin("SendMsgUseCase@4b94.send$dbUpdate$1");
    CoroutineSingletons.getCoroutineSuspended();
    ResultUtils.throwOnFailure(result);
    this.useCase.storeProvider.getConversationStore().updateMessage(this.message, false, true);

    SendMessageUseCase sender = this.useCase;
    ChatMessage4 msg = this.message;
    Conversation3 conversationDao = sender.imContext.getSyncState().getDatabase().conversationDao.get(msg.getConversationId());
    // Looks up the conversation in the database first and, if absent, in the tombstone store; with
    // neither, the tombstone insert is skipped.
    if (conversationDao != null || (conversationDao = sender.storeProvider.getTombstoneStore().get(msg.getConversationId(), false)) != null) {
      // Inserts only for a newer message, e.g. last index 10 with message index 12 inserts, while
      // index 10 does not.
      if (conversationDao.getLastMessageIndex() < msg.getIndex()) {
        sender.storeProvider.getTombstoneStore().insert(msg);
      }
    }
    sender.getClass();
    ChatMessage4 lastShowMessage = this.conversation.getLastShowMessage();
    // The same rule for the conversation held by this lambda: no shown message, or a lower index,
    // lets this message replace it.
    if (lastShowMessage == null || lastShowMessage.getIndex() < this.message.getIndex()) {
      this.conversation.setLastShowMessage(this.message);
      this.conversation.setLastMessageIndex(this.message.getIndex());
      ConversationUnreadHelper.updateRankUpdateTime(this.conversation, this.useCase.imContext, this.message.getCreatedAt(), this.message);
      this.conversation.setUpdatedTime(this.message.getCreatedAt());
      // All the fields set above are written in this one update call.
      this.useCase.imContext.getSyncState().getDatabase().conversationDao.update(2, this.conversation);
    }

    SendMessageUseCase sender2 = this.useCase;
    ChatMessage4 msg2 = this.message;
    sender2.getClass();
    ReferenceInfo referenceInfo = msg2.getReferenceInfo();
    if (referenceInfo != null) {
      String json;
      try {
        json = GsonHolder13.INSTANCE.toJson(referenceInfo);
      } catch (Exception e) {
        sender2.imContext.getSyncState().getMonitor().getEventTracker().report("SendMsgUseCase", e);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SendMsgUseCase@4b94.send$dbUpdate$1");
        return unit;
      }
      // The reference key is ref_ plus the referenced id, e.g. id 99 gives "ref_99".
      sender2.storeProvider.getReferenceStore().insertReference(this.message.getUuid(), this.message.getConversationId(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ref_").append(referenceInfo.referenced_message_id)), json);
    }

    Unit unit = Unit.INSTANCE;
    TraceSection.end("SendMsgUseCase@4b94.send$dbUpdate$1");
    return unit;
  }
}
