/*
 * Filters one conversation by feed type, returning it when it passes the filter config and matches
 * the type, and null otherwise.
 */
package app.ui;

public final class StrangerConversationFilterKt {



    /**
     * 根据过滤类型过滤 [Conversation]
     */

    public static final Conversation3 filterConversation(Conversation3 conversation, ChatListFeed type, DelegatingImContext client) {
        // The filter config check runs first, so a conversation it rejects is dropped for every
        // feed type.
        if (!client.getSyncState().getDatabase().filterConfig
                .shouldKeep(false, conversation.getConversationId(), conversation.getLastShowMessage(), conversation.getMinIndex())) {
            return null;
        }
        switch (type) {
            case ALL_RISKY:
                if (conversation.isRisky()) {
                    return conversation;
                }
                return null;
            case ALL_STRANGER:
                if (conversation.isStranger()) {
                    return conversation;
                }
                return null;
            // A stranger conversation that is also risky passes ALL_STRANGER and ALL_RISKY but not
            // this case.
            case STRANGER_NOT_RISKY:
                if (conversation.isStranger() && !conversation.isRisky()) {
                    return conversation;
                }
                return null;
            default:
                // Any other feed type throws instead of returning a value.
                throw new NoWhenBranchException();
        }
    }
}
