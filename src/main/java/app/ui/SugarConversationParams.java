/*
 * Builds a GapWorkContext from a conversation's id and inbox type, using the mask i to pick
 * defaults. Mask 4 forces the flag to false, mask 8 selects FROM_NEW_TO_OLD, and mask 16 sets the
 * last argument to true.
 */
package app.ui;

import java.util.List;

public final class SugarConversationParams {
    public static GapWorkContext buildConversationParams$default(Conversation conversation, List list, boolean z, MessageDirection messageDirection, int i) {
        boolean flag = (i & 4) != 0 ? false : z;
        MessageDirection direction = (i & 8) != 0 ? MessageDirection.FROM_NEW_TO_OLD : messageDirection;
        // For example, i = 12 gives flag false, direction FROM_NEW_TO_OLD and false for the last
        // argument.
        return new GapWorkContext(conversation.getConversationId(), conversation.getInboxType(), list, direction, flag, (i & 16) != 0);
    }
}
