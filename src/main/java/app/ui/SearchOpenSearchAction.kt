/*
 * Search action carrying the real search word; class initialization registers an event builder
 * that writes keyword pairs into the info's default parameters.
 */
package app.ui

internal data class SearchOpenSearchAction(
    val realSearchWord: String = "",
) : SearchAction {
    override val isLog: Boolean
        get() = LogSwitch.isEnabled()
    companion object {
        init {
            getLast().eventBuilderRegistry.register(SearchOpenSearchAction::class) { info, action ->
                val params = setOf(
                    "keyword" to action.realSearchWord,
                    "origin_keyword" to info.keyword.toString(),
                )
                // keyword takes the action's realSearchWord, empty by default, while
                // origin_keyword takes the info's own keyword.
                info.defaultParams += params
            }
        }
    }
}
