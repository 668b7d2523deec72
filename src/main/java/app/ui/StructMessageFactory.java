/*
 * Turns a SuggestedReplyExitContent into a locally built ChatMessage4 for the conversation. It
 * returns null for other content, empty text or a null conversation. Unlike the generic factory,
 * it accepts a missing uuid by generating a random one, and it tags the result with two local
 * extension entries.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.UUID;

// Struct-message factory for exit-style content
public final class StructMessageFactory implements FakeMsgFactory {
    @Override
    public ChatMessage4 createMessage(Conversation3 conversation, ChatMessage2 fakeMessage, FakeMsgContent content) {
        if (!(content instanceof SuggestedReplyExitContent)) {
            return null;
        }
        SuggestedReplyExitContent data = (SuggestedReplyExitContent) content;
        String text = data.text;
        // data.text is assumed non-null here; only an empty string is rejected.
        if (text.length() == 0) {
            return null;
        }
        if (conversation == null) {
            return null;
        }

        // Build message
        MessageBuilder131 builder = new MessageBuilder131(0L, "");
        builder.msgType(data.msgType);
        builder.scene(data.scene);
        builder.content(data.text);
        builder.createdAt(data.createdAt);
        ChatMessage4 chatMessage = builder.build();

        // Set uuid (reuse provided or generate new)
        String uuid = fakeMessage.uuid;
        // Only null triggers generation, and each null case gets a fresh random id; an empty uuid
        // is kept as is.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        chatMessage.setUuid(uuid);
        chatMessage.setMsgStatus(5);
        chatMessage.setSvrStatus(0);
        chatMessage.setReadStatus(data.readStatus);
        chatMessage.setConversationId(conversation.getConversationId());
        chatMessage.setConversationShortId(conversation.getConversationShortId());
        chatMessage.setConversationType(conversation.getConversationType());

        ChatMessage4 previous = fakeMessage.previousMessage;
        long newIndex = (previous != null) ? Long.valueOf(previous.getIndex() + 1L).longValue() : 0L;
        chatMessage.setIndex(newIndex);
        chatMessage.setIndexInConversationV2(-1L);

        // These two entries, each set to "1", plus the uuid handling, are the only output
        // differences from CustomMessageFactory.
        chatMessage.addLocalExt("s:message_index_is_local", "1");
        chatMessage.addLocalExt("a:disable_inner_push", "1");
        return chatMessage;
    }
}
