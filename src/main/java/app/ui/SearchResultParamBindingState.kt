/*
 * Immutable state holding request and log parameter maps for search results; its key, filtered and
 * extra parameters are all empty, so none of these maps appear in them.
 */
package app.ui

data class SearchResultParamBindingState(
    val searchExtraRequestParamMap: Map<String, String>? = null,
    val refineExtraRequestParamMap: Map<String, String>? = null,
    val logParamsForSearchMobEvent: Map<String, Any>? = null,
) : ParamsProvider3<SearchResultParamBindingState> {
    init {
        // Runs on every construction, including each copy() of this data class.
        SearchStateMonitor.onStateCreated()
    }

    override fun filteredParams(): Map<String, Any> = keyParams()

    override fun getExtraParam(): Map<String, Any> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false

    override fun keyParams(): Map<String, Any> {
        return emptyMap()
    }
}
