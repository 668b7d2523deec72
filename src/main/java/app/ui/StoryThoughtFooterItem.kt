/*
 * Marks the footer row of the draft list. Its id is the constant "footer", so every footer
 * instance equals every other and all share one hash.
 */
package app.ui

/**
 * 草稿列表的 footer 项
 */
class StoryThoughtFooterItem : DraftListItem() {
    override val itemId: String = "footer"

    override val viewType: DraftViewType = DraftViewType.FOOTER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryThoughtFooterItem) return false

        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }

    override fun toString(): String {
        return "StoryThoughtDraftFooterItem(id=$itemId)"
    }
}
