/*
 * Carries everything needed to send a quick DM reply to a profile repost, consumed by
 * SendMsgForProfileRepostTabTask.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SendMessageForProfileRepostTabData(
        val msg: CharSequence,
        val isQuickReplyEmoji: InputSource4,
        val aweme: Aweme,
        val replyUserId: String,
        val isReplyEnabled: Boolean,
        val enterFrom: String?,
        val quickDMProfileRepostTabEventParam: QuickDMProfileRepostTabEventParam,
        val friendsV3Scene: String?,
)
