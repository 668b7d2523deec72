/*
 * Action carrying a hint word and its id, logged only while ActionLogSwitch is enabled.
 */
package app.ui

data class SearchEntranceWithInputAction(
    val hintWord: String,
    val hintWordId: String
) : LogableAction {

    constructor() : this("", "")

    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // On companion init, registers a handler that sets state NORMAL, empties the query and
            // copies this action's hint fields.
            filterLast().getSearchInputState().register(SearchEntranceWithInputAction::class) { target ->
                copy(
                    state = NORMAL,
                    queryText = "",
                    hintWord = target.params.hintWord,
                    hintWordId = target.params.hintWordId
                )
            }
        }
    }
}
