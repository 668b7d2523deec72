package app.ui

/**
 * Search sliding item whose identity and content checks both use data-class equality over all five
 * fields, so any field change makes it a different item.
 */
data class SearchTop1SlidingViewItem(
    val title: String?,
    val icon: Int,
    val showIcon: Boolean,
    val style: SearchStyleControl,
    val index: Int
) : DiffItem<DiffItem<*>>, MobEventData {
    override fun getChangePayload(item: DiffItem<*>): Any? {
        return null
    }

    override fun areContentsTheSame(item: DiffItem<*>): Boolean {
        return item == this
    }

    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return item == this
    }

    override fun paramsBuilder(): ParamsBuilderInf? {
        return null
    }

    /**
     * Reports itself unsupported and builds no params.
     */
    override fun isSupported(): Boolean {
        return false
    }
}
