/*
 * Header row for a conversation group in a diffed list, carrying its title, group, expand state
 * and click handler.
 */
package app.ui

internal data class TakoSubConversationGroupItem(
    val title: String,
    val groupType: ConversationGroup,
    val isExpand: Boolean,
    val onClick: ((ConversationGroup, Boolean) -> Unit)?,
) : DiffItem2 {

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return title == (other as? TakoSubConversationGroupItem)?.title &&
                groupType == (other as? TakoSubConversationGroupItem)?.groupType
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Expand state is the only content compared, so a change to onClick alone never counts as
        // a change.
        return areItemTheSame(other) && (other as? TakoSubConversationGroupItem)?.isExpand == isExpand
    }

    override fun getChangePayload(other: DiffItem2): Any? = null
}
