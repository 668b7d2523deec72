/*
 * Marks the header row of the draft list. Its id is the constant "header", so every header
 * instance equals every other and all share one hash.
 */
package app.ui

/**
 * 草稿列表的 header 项
 */
class StoryThoughtHeaderItem : DraftListItem() {
    override val itemId: String = "header"

    override val viewType: DraftViewType = DraftViewType.HEADER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryThoughtHeaderItem) return false

        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return "StoryThoughtDraftHeaderItem(id=$itemId)"
    }
}
