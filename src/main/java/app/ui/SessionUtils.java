/*
 * Turns a conversation into the decimal string of the long that ImSettingsHelper returns for its
 * id, or "-1" when the conversation is null.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SessionUtils {
    @NonNull
    public static String toConversationIdString(@Nullable ImConversation conversation) {
        long conversationId = conversation == null
                ? -1L
                : ImSettingsHelper.getSettingLong(conversation.getConversationId());

        return String.valueOf(conversationId);
    }
}
