/*
 * Immutable state naming a search stack and whether it is on top, exposed as key parameters that
 * filteredParams returns unchanged.
 */
package app.ui

data class SearchStackState(
    val searchStackId: String = "",
    val searchStackTop: Boolean = true,
) : ParamsProvider3<SearchStackState> {
    init {
        SearchStateMonitor.onStateCreated()
    }

    override fun filteredParams(): Map<String, Any> = keyParams()

    override fun getExtraParam(): Map<String, Any> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false

    /**
     * With defaults this yields search_stack_id mapped to an empty string and search_stack_top
     * mapped to true; extra parameters stay empty.
     */
    override fun keyParams(): Map<String, Any> {
        return mapOf(
            "search_stack_id" to searchStackId,
            "search_stack_top" to searchStackTop,
        )
    }
}
