/*
 * Picks the recall status text for a chat message. Who recalled it decides the branch, and the
 * recall enhancement flag decides which of two strings that branch uses.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.model.SessionConverterDeps
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

/** 根据 [message] 的撤回者选出状态文案；开关决定使用哪一套字符串。 */
internal fun getStatusText(
    message: ChatMessage4,
    formatter: (IMUser, String) -> String,
): String {
    val recallUid = MessageUtils.getRecallUid(message)
    val isRecallEnhanced = RecallEnhancementConfigHolder.isRecallEnhancementEnabled()
    // Branches are tried in order and the first match wins. A recall counts as the current user's
    // when the recall uid equals the current uid, or when no uid is recorded and the message is
    // self-sent.
    return when {
        (recallUid.isEmpty() && MessageUtils.isSelfSent(message)) ||
            recallUid == CurrentUserHelperKt.getCurrentUid() -> if (isRecallEnhanced) {
            ViewHelper3.getStringOrEmpty(R.string.guc)
        } else {
            ViewHelper3.getStringOrEmpty(R.string.gks)
        }

        // This branch is only reached when the recall was not the current user's. When
        // isConversationOfType is false, a fixed string is shown without naming anyone.
        !MessageUtils.isConversationOfType(message) -> if (isRecallEnhanced) {
            ViewHelper3.getStringOrEmpty(R.string.gue)
        } else {
            ViewHelper3.getStringOrEmpty(R.string.gkm)
        }

        recallUid.isNotEmpty() -> {
            // The recalling user is looked up by uid. The formatter's text, built from that user
            // and the conversation id, fills the format string.
            val recallUser = SessionConverterDeps.getUserProvider().getUser(recallUid)
            if (isRecallEnhanced) {
                ViewUtils7.formatString(R.string.gub, formatter(recallUser, message.conversationId))
            } else {
                ViewUtils7.formatString(R.string.gkl, formatter(recallUser, message.conversationId))
            }
        }

        else -> {
            // Here recallUid is empty and the message was not self-sent, so the sender's id picks
            // the user to name. The format strings are the same as in the branch above.
            val fallbackUser = SessionConverterDeps.getUserProvider()
                .getUser(message.sender.toString())
            if (isRecallEnhanced) {
                ViewUtils7.formatString(R.string.gub, formatter(fallbackUser, message.conversationId))
            } else {
                ViewUtils7.formatString(R.string.gkl, formatter(fallbackUser, message.conversationId))
            }
        }
    }
}
