/*
 * Holds one sub-conversation row for a diffed list. Rows are the same item when their
 * ConversationInfo values are equal. Their contents match when selection state and group type also
 * agree, and isHidden and the callbacks are ignored.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo

data class TakoSubConversationItem(
    val conversation: ConversationInfo,
    val groupType: ConversationGroup,
    val isHidden: Boolean = false,
    var isSelected: Boolean = false,
    val onShow: ((ConversationInfo) -> Unit)? = null,
    val onClick: ((Context, ConversationInfo) -> Unit)? = null,
    val onLongClick: ((Context, View?, ConversationInfo) -> Unit)? = null
) : DiffItem {
    override fun areItemTheSame(newItem: DiffItem): Boolean {
        // When newItem is another type, the cast gives null, and the non-null conversation never
        // equals it, so the result is false.
        return conversation == (newItem as? TakoSubConversationItem)?.conversation
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        // isSelected is the only mutable field, and it is one of the values compared for content
        // changes.
        return areItemTheSame(newItem) &&
                (newItem as? TakoSubConversationItem)?.isSelected == isSelected &&
                groupType == (newItem as? TakoSubConversationItem)?.groupType
    }
}
