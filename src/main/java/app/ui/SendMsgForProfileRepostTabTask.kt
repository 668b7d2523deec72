/*
 * Sends a quick DM reply from a profile repost tab. First it resolves replyUserId to an IMUser
 * through the scoped contact repository, then it passes the message and aweme to the share
 * service. The trace begin is paired with an end on both the early-failure and success returns.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

internal class SendMsgForProfileRepostTabTask(
        private val sendData: SendMessageForProfileRepostTabData
) {

    /**
     * Requests exactly one uid under the "quick_dm_box" scene and keeps only the entry whose uid
     * matches. The result is null when the repository returns no match.
     */
    private suspend fun queryUser(): IMUser? {
        return sendData.replyUserId.let { realUID ->
            ContactServiceHolder.easy()
                    .scopedUserRepo()
                    .loadContacts(
                            "quick_dm_box",
                            listOf(realUID),
                            true, false, false
                    )
                    .firstOrNull {
                        it.uid == realUID
                    } as IMUser?
        }
    }

    /**
     * Returns false, without sending, when the user cannot be resolved. Otherwise it returns true
     * once sendShareMessage returns; any result of that call is not checked.
     */
    suspend fun send(): Boolean {
        TraceLogger.begin("DetailFeedDMViewModel@859b.sendMessageForProfilePageRepostTabAfterFetchIMUser\$sendMsgTask\$1")
        val user = queryUser()
        if (user == null) {
            TraceLogger.end("DetailFeedDMViewModel@859b.sendMessageForProfilePageRepostTabAfterFetchIMUser\$sendMsgTask\$1")
            return false
        }
        ShareServiceProvider2.getInstance().shareService.sendShareMessage(
                content = sendData.msg.toString(),
                user = user,
                aweme = sendData.aweme,
                enterFrom = sendData.enterFrom ?: "",
                shareFrom = ReplyEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB,
                null,
                shareMufType = MufType.REPOST,
                null,
                false,
                null,
                null,
                extraParams = if (user.uid == sendData.aweme.getAuthorUid()) {
                    // Reply type and story type are attached only when the recipient is the
                    // aweme's author. Every other recipient gets an empty map.
                    mutableMapOf(
                            "dm_reply_type" to (if (sendData.isQuickReplyEmoji.isQuickReply()) "emoji" else "text"),
                            "story_type" to (if (isStoryAweme(sendData.aweme)) "story" else "post"),
                    )
                } else {
                    mutableMapOf<String, String>()
                },
                null,
                null,
        )
        TraceLogger.end("DetailFeedDMViewModel@859b.sendMessageForProfilePageRepostTabAfterFetchIMUser\$sendMsgTask\$1")
        return true
    }
}
