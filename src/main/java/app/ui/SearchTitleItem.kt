/*
 * DiffItem2 for a SearchSection title; the identity and content checks both delegate to equals on
 * the section, and getChangePayload returns null.
 */
package app.ui

class SearchTitleItem(
        val section: SearchSection
) : DiffItem2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTitleItem) return false

        if (section != other.section) return false

        return true
    }

    override fun hashCode(): Int {
        return section.hashCode()
    }

    override fun toString(): String {
        return "SearchTitleItem(section=$section)"
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null

    /**
     * item == this runs item.equals(this), which is false for any item that is not a
     * SearchTitleItem.
     */
    override fun areItemTheSame(item: DiffItem2): Boolean = item == this


}
