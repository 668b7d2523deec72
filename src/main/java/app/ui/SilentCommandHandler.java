/*
 * Applies a silent command. It parses the body's JSON content into a SilentCommandMessage and
 * dispatches either a member-level or a conversation-level silent action to the conversation's
 * message listeners. It then forwards the body to the inbox dispatcher when the stored
 * conversation has core info. Any exception yields CLIENT_ERROR; otherwise the result is
 * Success12.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.SilentCommandMessage;
import com.bytedance.im.core.proto.MessageBody;

import java.util.ArrayList;

public final class SilentCommandHandler implements CommandProcessor {

    public final DelegatingImContext client;

    public SilentCommandHandler(DelegatingImContext client) {
        this.client = client;
    }

    @Override
    public final RefundErrorInfo process(MessageBody body) {
        try {
            ImStoreProvider storage = client.getSyncState().getStoreBundle().getProvider();
            SilentCommandMessage message = (SilentCommandMessage) GsonHolder13.INSTANCE.fromJson(body.content, SilentCommandMessage.class);
            // silentType 1 carries a member id list and sends SilentMembersAction; any other value
            // sends SilentStatusAction with the status only.
            if (message.silentType == 1) {
                ConversationInboxManager inboxManager = client.getSyncState().getDomain().listeners;
                String conversationId = body.conversation_id;
                int status = message.status.getValue();
                ArrayList<Long> members = message.silentMemberId;
                inboxManager.dispatchToMessageListeners(conversationId, new SilentMembersAction(conversationId, status, members));

            } else {
                ConversationInboxManager inboxManager = client.getSyncState().getDomain().listeners;
                String conversationId = body.conversation_id;
                int status = message.status.getValue();
                inboxManager.dispatchToMessageListeners(conversationId, new SilentStatusAction(conversationId, status));

            }

            // Read after the listeners are notified, so listener dispatch happens even when no
            // stored conversation exists; only the inbox forward depends on it.
            Conversation3 conversation = storage.getConversationDao().getConversation(body.conversation_id, true);
            if (conversation != null && conversation.getCoreInfo() != null) {
                client.getSyncState().getDomain().inboxDispatcher
                        .dispatch(conversation.getInboxType(), body);
            }
        } catch (Exception e) {
            client.getLogger().error("handle block", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage());
        }
        return new Success12(null);
    }
}
