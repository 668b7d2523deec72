/*
 * Fake-message store for the anniversary card. Nothing is persistent and its message types are an
 * empty set. Clearing a message marks the card shown for that message's conversation. The uuid is
 * a fixed card id while the service has a current card.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService;

import java.util.Set;

public final class StoryAnniversaryCardHandler implements FakeMessageStore {
    /**
     * Shared empty set that getMessageTypes returns instead of null.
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
        // Marking needs the service, the current user's session, session info and a conversation
        // id. If any of these is missing, nothing is marked.
        if (session != null) {
            SessionInfo sessionInfo = SessionInfoHelper.getSessionInfo(chatMessage);
            if (sessionInfo != null) {
                String conversationId = sessionInfo.getConversationId();
                if (!(conversationId == null)) {
                    new CelebrationCardHelper();
                    // A null target from the session is ignored by markCardShown.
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
        StoryFriendAnniversaryService.Companion.getClass();
        StoryFriendAnniversaryService storyFriendAnniversaryService = StoryAnniversaryHolder.getStoryFriendAnniversaryService();
        if (storyFriendAnniversaryService != null) {
            if (storyFriendAnniversaryService.getCurrentCard() != null) {
                // Every message gets the same fixed id while a card exists, and an empty string
                // otherwise.
                return "fake-msg-story-friend-anniversary-card";
            }
        }
        return "";
    }
}
