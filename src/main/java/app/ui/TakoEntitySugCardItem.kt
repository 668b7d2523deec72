/*
 * Holds one entity suggestion card for a list that is diffed through DiffItem. Two cards are the
 * same item when they share sugIndex, and their contents match when sugContent also matches.
 * Against any other item type, both checks fall back to plain equality.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

/**
 * Entity SUG 卡片
 */
data class TakoEntitySugCardItem(
    val scope: SearchTreeEntry? = null,
    val entityWord: String? = null,
    val sugContent: String? = null,
    val sugIndex: Int? = null,
    val sugCount: Int? = null,
    val sugReplyMessage: Message? = null,
    val sugReplyMessageId: String? = null,
    val isExplict: Boolean = false,
    val isLoading: Boolean = true,
    val onClick: (() -> Unit)? = null
) : DiffItem {

    override fun areItemTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoEntitySugCardItem) {
            this.sugIndex == newItem.sugIndex
        } else {
            newItem == this
        }
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return if (newItem is TakoEntitySugCardItem) {
            // Loading state, the explicit flag, the reply message and onClick are left out of the
            // comparison, so changing only those does not mark the card as changed.
            areItemTheSame(newItem) &&
                    this.sugContent == newItem.sugContent
        } else {
            newItem == this
        }
    }
}
