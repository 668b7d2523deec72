/*
 * Runnable queued after a failed-send message is saved. It removes the uuid from the conversation
 * cache's pending set and, only if it was there, notifies the conversation's listeners. It then
 * loads the message into the inbox under a handleSendFailedResp event, and when the conversation's
 * last shown message has the same uuid, swaps in the updated message and saves the conversation.
 * run wraps this in a trace section and swallows throwables that ExceptionFilter says to ignore.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SendFailedRespUpdater implements Runnable {
    public final SendFailedRespHandler handler;
    public final ChatMessage4 message;
    public final String uuid;

    public SendFailedRespUpdater(SendFailedRespHandler sendFailedRespHandler, String str, ChatMessage4 chatMessage4) {
        this.handler = sendFailedRespHandler;
        this.uuid = str;
        this.message = chatMessage4;
    }

    public final void updateMessageStatus() {
        ConversationCache conversationCache = this.handler.imSdk.getSyncState().getDomain().conversationCache;
        // Listeners are only told when the uuid was still waiting for its send result
        if (!TextUtils.isEmpty(this.uuid) && ((CopyOnWriteArraySet) conversationCache.pendingSendUuids).remove(this.uuid)) {
            ConversationInboxManager conversationInboxManager = this.handler.imSdk.getSyncState().getDomain().inboxManager;
            ChatMessage4 chatMessage4 = this.message;
            conversationInboxManager.getClass();
            // Requires a non-null message with a conversation id, since listeners are looked up by
            // that id.
            if (chatMessage4 != null && !TextUtils.isEmpty(chatMessage4.getConversationId())) {
                conversationInboxManager.dispatchToConversationListeners(chatMessage4.getConversationId(), new MsgStatusListener(chatMessage4));
            }
        }
        ConversationInboxManager conversationInboxManager2 = this.handler.imSdk.getSyncState().getDomain().inboxManager;
        Conversation event = new Conversation("handleSendFailedResp");
        ChatMessage4 message = this.message;
        conversationInboxManager2.getClass();
        List listSingletonList = Collections.singletonList(message);
        conversationInboxManager2.loadMessagesWithDefaults(event, listSingletonList);
        Conversation3 conversation = this.handler.imSdk.getSyncState().getDatabase().conversationDao.get(this.message.getConversationId());
        if (conversation != null && conversation.getLastShowMessage() != null) {
            ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
            String uuid = lastShowMessage != null ? lastShowMessage.getUuid() : null;
            // A null uuid is turned into an empty string before the comparison.
            if (uuid == null) {
                uuid = "";
            }
            // Only a conversation whose shown message is this one is rewritten, so a newer last
            // message stays in place.
            if (TextUtils.equals(uuid, this.message.getUuid())) {
                conversation.setLastShowMessage(this.message);
                this.handler.imSdk.getSyncState().getDatabase().conversationDao.update(2, conversation);
            }
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("SendFailedRespUpdater@7823.update$1");
        try {
            updateMessageStatus();
        } catch (Throwable th) {
            // Throwables not matched by the filter are rethrown, and the trace end below is then
            // skipped.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("SendFailedRespUpdater@7823.update$1");
    }
}
