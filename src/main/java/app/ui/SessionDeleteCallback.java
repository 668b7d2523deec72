/*
 * Result callback that, on status 1 with a message carrying a uuid, removes the conversation's
 * fake-message uuid from RelationshipCelebrationCache and erases its stored info entry. It then
 * builds a status log string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class SessionDeleteCallback implements ResultCallback25 {
    public final SessionInfo sessionInfo;

    public SessionDeleteCallback(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void onResult(ChatMessage2 chatMessage, int n, String resultMessage) {
        // Other statuses skip the cleanup. A null message or uuid returns before the status string
        // is built.
        if (n == 1) {
            if (chatMessage == null) {
                return;
            }
            String uuid = chatMessage.uuid;
            if (uuid == null) {
                return;
            }
            RelationshipCelebrationCache relationshipCelebrationCache = RelationshipCelebrationCache.INSTANCE;
            String conversationId = this.sessionInfo.getConversationId();

            relationshipCelebrationCache.getClass();
            // Clears both the in-memory uuid and the persisted info entry for this conversation
            // id.
            RelationshipCelebrationCache.fakeMsgUuids.remove(conversationId);
            RelationshipCelebrationCache.kevaRepo.erase(RelationshipCelebrationCache.infoKey(conversationId));
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("deleted: ").append(uuid));
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("statusCode: ").append(n).append(", statusMsg: ").append(resultMessage));
    }
}
