/*
 * Holds the tags of one tag group as a list entry; any TagGroupItem is the same type, but
 * isSameItem and equals both need the tag lists to match in order.
 */
package app.ui

/**
 * @param items 标签组内的标签
 */
internal class TagGroupItem(val items: List<TagItem>) : PlaybookComparable<Any> {

    override fun isSameItem(o: Any?): Boolean {
        return o is TagGroupItem && o.items == items
    }

    override fun isSameItemType(o: Any?): Boolean = o is TagGroupItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagGroupItem) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode() = items.hashCode()

    override fun toString(): String =
        buildString {
            // Output is labelled PlaybookEditorAddTagContainerItem.
            append("PlaybookEditorAddTagContainerItem(")
            append("items=")
            append(this@TagGroupItem.items)
            append(")")
        }
}
