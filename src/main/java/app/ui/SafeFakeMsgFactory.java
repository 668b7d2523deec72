/*
 * Builds a fake message like the base factory but inside a catch-all, so any failure yields null.
 * It serializes through GsonHolder2, stamps the current time, orders the message after the
 * conversation's last shown message, and flags its index as local.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public final class SafeFakeMsgFactory implements FakeMsgFactory {
   @Override
   public final ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content) {
      // A null conversation skips building entirely and returns null.
      if (conversation != null) {
         try {
            // The sender is the current user, with the id string parsed to a long.
            MessageBuilder builder = new MessageBuilder(CastLongProtector.parseLong(CurrentUserHelperKt.getCurrentUserId()), CurrentUserHelperKt.getCurrentSecUid());
            builder.msgType(content.getMsgType());
            GsonHolder2.INSTANCE.getClass();
            builder.content(GsonHolder2.toJson(content));
            ChatMessage4 message = builder.build();
            message.setMsgStatus(5);
            message.setConversationId(conversation.getConversationId());
            message.setConversationShortId(conversation.getConversationShortId());
            message.setConversationType(conversation.getConversationType());
            message.setIndexInConversationV2(-1L);
            message.setCreatedAt(System.currentTimeMillis());
            // With no last shown message the index is 0 + 1 = 1; with a last order index of 41 it
            // becomes 42.
            ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
            // Place the fake message right after the last shown one.
            message.setOrderIndex(NullableUnboxing.unboxLongOrZero(lastShowMessage != null ? Long.valueOf(lastShowMessage.getOrderIndex())
                    : null) + 1L);
            // This is the same local-index flag that CreatorIntroMsgFactory sets.
            message.addLocalExt("s:message_index_is_local", "1");
            return message;
         } catch (Throwable e) {
            // Any failure while building means no fake message is inserted.
         }
      }
      return null;
   }
}
