/*
 * Diff item for one server suggestion: same item when serverSug matches; same contents also
 * requires equal sugList.
 */
package app.ui

data class TakoSugListItem constructor(
    val sug: ServerSug2,
) : SugItemBase(sug), DiffItem2 {
    override fun areContentsTheSame(seu: DiffItem2?): Boolean {
        // Any other type falls back to equality with this.
        return if (seu !is TakoSugListItem) {
            seu == this
        } else areItemTheSame(seu) && serverSug.sugList == seu.serverSug.sugList
    }

    override fun areItemTheSame(seu: DiffItem2?): Boolean {
        return if (seu !is TakoSugListItem) seu == this else serverSug == seu.serverSug
    }

    override fun getChangePayload(seu: DiffItem2?): Any? {
        return null
    }
}
