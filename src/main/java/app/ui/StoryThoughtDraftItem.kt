/*
 * Wraps one draft, its id and its selection state as a DRAFT row of the draft list, with value
 * equality over all three fields.
 */
package app.ui

/**
 * draft 列表item
 */
class StoryThoughtDraftItem(
    override val itemId: String,
    val selectState: DraftSelectState,
    val data: StoryThoughtDraft
) : DraftListItem() {
    override val viewType: DraftViewType = DraftViewType.DRAFT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryThoughtDraftItem) return false

        if (itemId != other.itemId) return false
        if (selectState != other.selectState) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using the usual 31 multiplier, so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + selectState.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoryThoughtDraftDraftItem(id=$itemId, selectState=$selectState, data=$data)"
    }
}
