/*
 * A Runnable that persists a conversation described by a ConversationInfo. syncConversation writes
 * a ConversationConfigEntity through the DAO, then a sub-conversation row built by
 * SubConversationMapper.toRecord, and last may hand the conversation's last message to the
 * handler's updateMessage. The four fields are fixed at construction, but sequenceRef.element is
 * read when the task runs, so the value it holds at that moment becomes the stored version.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo;

public final class TakoInitTask2 implements Runnable {
    public final MessageOperatorHandler handler;
    public final String conversationId;
    public final LongRef sequenceRef;
    public final ConversationInfo conversationInfo;

    public TakoInitTask2(MessageOperatorHandler handler, String conversationId, LongRef sequenceRef, ConversationInfo conversationInfo) {
        this.handler = handler;
        this.conversationId = conversationId;
        this.sequenceRef = sequenceRef;
        this.conversationInfo = conversationInfo;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MessageOperatorHandler@b589.initTako$8");
        try {
            this.syncConversation();
        } catch (Throwable exception) {
            // Throwables that ExceptionFilter.isHandled accepts are swallowed; any other leaves
            // run.
            if (!ExceptionFilter.isHandled(exception)) throw exception;
        }
        TraceLogger.end("MessageOperatorHandler@b589.initTako$8");
    }

    // Stores the conversation settings and the sub-conversation record, then re-posts the last message
    // unless its finished card would replace a stored message whose card is missing or of another type.
    public final void syncConversation() {
        ConversationInfo info = this.conversationInfo;
        // Settings come from conversationUserSettings, the version from sequenceRef, the popup
        // type is fixed at 1 and the language-style flag at false, so running this overwrites
        // those two stored values.
        ConversationConfigEntity config = new ConversationConfigEntity(
                this.conversationId,
                this.sequenceRef.element,
                info.conversationUserSettings.showedDisclaimerPopup,
                info.conversationUserSettings.acceptedDisclaimerPopup,
                1,
                info.conversationUserSettings.showedMemoryGuidePopup,
                info.conversationUserSettings.switchStatus,
                info.conversationUserSettings.sendUser,
                info.botId,
                info.botSource,
                false
        );
        this.handler.daoProvider.get().updateConfig(config);

        ConversationDao dao = this.handler.daoProvider.get();
        // The config uses "" when subConversationId is null, 0 for updatedTime and 5 for status;
        // flags 2 makes toRecord store minClientSequence -1 and readCursor as maxClientSequence,
        // so readCursor 40 gives the bounds -1 and 40.
        ConversationEntity2 entity = SubConversationMapper.toRecord(
                new SubConversationConfig(
                        false,
                        this.conversationInfo.conversationId,
                        this.conversationInfo.subConversationId != null ? this.conversationInfo.subConversationId : "",
                        this.conversationInfo.conversationTitle,
                        0,
                        0L,
                        this.conversationInfo.readCursor,
                        0L,
                        this.conversationInfo.unreadCount,
                        this.conversationInfo.latestMessageTime,
                        this.conversationInfo.relatedVideo,
                        5
                ),
                this.conversationInfo.readCursor,
                2
        );
        dao.saveRecord(entity);

        Message msg = this.conversationInfo.lastMessage;
        // Without a last message the task ends after the two writes.
        if (msg == null) return;
        boolean shouldSend;
        MessageOperatorHandler handler = this.handler;
        // The stored copy is looked up by uuid; when none is found shouldSend becomes true.
        Message historical = handler.findMessage(msg.uuid);
        TakoMixFeed feed = msg.getMixFeed();
        // Example: an incoming feed with cardType -1 and status 3 and a stored copy whose feed has
        // cardType 7 gives false; the same stored copy with cardType -1 gives true, and an
        // incoming status 2 gives true straight away.
        if (feed == null || feed.cardType != -1 || (feed = msg.getMixFeed()) == null || feed.status != 3 || historical == null) {
            shouldSend = true;
        } else {
            feed = historical.getMixFeed();
            shouldSend = feed != null && feed.cardType == -1;
        }
        if (shouldSend) {
            msg.extraMsg = msg.extraMsg;
            // sendStatus is set to 6 before the message is passed to updateMessage with both flags
            // false.
            msg.sendStatus = 6;
            handler.updateMessage(msg, false, false);
        }
    }
}
