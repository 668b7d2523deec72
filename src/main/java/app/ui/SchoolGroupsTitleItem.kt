/*
 * Title row for a list section; both diff checks use data-class equality on section, and no change
 * payload is ever given.
 */
package app.ui

data class SchoolGroupsTitleItem(
    val section: GroupType4
) : ListItemState {

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other==this
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other==this
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }

}
