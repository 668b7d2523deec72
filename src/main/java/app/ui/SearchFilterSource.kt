package app.ui

class SearchFilterSource : DataSource2 {
    /**
     * Every SearchFilterSource equals every other, because no fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchFilterSource
    }

    // Every instance is equal, so all instances share one hash.
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "SearchFilterSource(isFilterMode=null)"

    companion object {
        const val FILTER_MODE_DEFAULT = 0
    }
}
