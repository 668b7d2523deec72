/*
 * Wraps one interaction action and its position as a list item for diffing.
 */
package app.ui

internal data class TakoInteractionItemData(
    val index: Int = -1,
    val itemActionConfig: ActionConfig? = null
) : DiffItem2 {
    /**
     * Two items count as the same when their index matches and both action types are the identical
     * reference. With equal index, two null configs also match, because null === null is true.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is TakoInteractionItemData) {
            this.index == other.index &&
                    this.itemActionConfig?.type === other.itemActionConfig?.type
        } else {
            other == this
        }
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return if (other is TakoInteractionItemData) {
            this.itemActionConfig == other.itemActionConfig
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem2): Any? = null

}
