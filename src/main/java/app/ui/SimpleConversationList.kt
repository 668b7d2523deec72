/*
 * Pairs an integer role with the ConversationInfo of one conversation.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.ConversationInfo

data class SimpleConversationList(
    val role: Int,
    val conversationInfo: ConversationInfo
)
