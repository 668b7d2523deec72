/*
 * Wraps an optional AggregationOrderVO as its own list item. Equality compares the wrapped value's
 * constructor fields only, so its cached positions are ignored.
 */
package app.ui

data class SingleAggregationOrderVO(val aggregationOrderVO: AggregationOrderVO? = null) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is SingleAggregationOrderVO || other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
