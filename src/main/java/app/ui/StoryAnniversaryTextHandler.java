/*
 * Fake-message store that behaves like the card handler: nothing is persistent, message types are
 * an empty set, and clearing a message marks the card shown for its conversation. Its uuid is the
 * message's own uuid.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.util.Set;

public final class StoryAnniversaryTextHandler implements FakeMessageStore {
    /**
     * Returned by getMessageTypes, so callers get an empty set rather than null.
     */
    public final EmptySet emptySet = EmptySet.INSTANCE;

    @Override
    public final boolean isPersistent(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public final void clearFakeMessage(ChatMessage2 chatMessage) {
        RelationshipCelebrationSession session;
        StoryFriendAnniversaryService.Companion.getClass();
        StoryFriendAnniversaryService storyFriendAnniversaryService = StoryAnniversaryHolder.getStoryFriendAnniversaryService();
        if (storyFriendAnniversaryService != null) {
            session = storyFriendAnniversaryService.getSession(CurrentUserHelperKt.getCurrentUid());
        } else {
            session = null;
        }
        // Marks only when the service, the session, the session info and the conversation id all
        // exist.
        if (session != null) {
            SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(chatMessage);
            if (sessionInfo != null) {
                String conversationId = sessionInfo.getConversationId();
                if (!(conversationId == null)) {
                    new CelebrationCardHelper();
                    // Marks the card rather than the inline message, so afterward shouldShowCard
                    // refuses the card in both modes.
                    CelebrationCardHelper.markCardShown(conversationId, session.getCelebrationTarget(conversationId));
                }
            }
        }
    }

    @Override
    public final Set<Integer> getMessageTypes() {
        return this.emptySet;
    }

    @Override
    public final String getFakeMsgUuid(ChatMessage2 chatMessage) {
        String str = chatMessage.uuid;
        // A null uuid becomes an empty string, so callers never receive null.
        if (str == null) {
            return "";
        }
        return str;
    }
}
