/*
 * Wraps a server message as a non-editable markdown item that carries the feed's user list and the
 * message's msgId, with no badge count. Two items match by itemId. Their contents are equal when
 * the text and the user list are equal, and the list is compared element by element with List
 * equality.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem

internal data class TakoAnswerUserListItem(override val message: ServerMessage2) : BaseChatItem(message),
    DiffItem2,
    MarkdownModel,
    TakoCardTags {

    override val text: String? = takoFeed?.text
    override val hint: String? = takoFeed?.hint
    override val hintInText: String? = takoFeed?.hintInText
    override val msgId: String = message.messageData.msgId
    override val isEditable: Boolean get() = false
    override val badgeCount: Int? get() = null
    override val placeholderSources: Map<String, TakoPlaceholderSource>? get() = null
    /**
     * This is null when the feed or its list is null. Null equals null, so two such items still
     * compare as unchanged.
     */
    override val userList: List<TakoUserItem>? = takoFeed?.userList

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoAnswerUserListItem) {
            areItemTheSame(other) && text == other.text && userList == other.userList
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is BaseChatItem) {
            itemId == other.itemId
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
