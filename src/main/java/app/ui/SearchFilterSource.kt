package app.ui

class SearchFilterSource : DataSource2 {
    /**
     * Every SearchFilterSource equals every other, because no fields are compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchFilterSource
    }

    // The filter mode is always null, so hashing it fails.
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "SearchFilterSource(isFilterMode=null)"

    companion object {
        const val FILTER_MODE_DEFAULT = 0
    }
}
