package app.ui

data class TakoSugItem(
    val index: Int, val sug: String, val isAskMore: Boolean
) : DiffItem<TakoSugItem> {


    override fun getChangePayload(other: DiffItem<*>?): Any? = null

    /**
     * Identity is full equality, so an item whose text or flags change counts as a different item.
     */
    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: DiffItem<*>): Boolean {
        return item == this
    }


}
