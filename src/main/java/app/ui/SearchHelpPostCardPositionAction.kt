/*
 * Action holding an optional post card position for search help, with a handler registered with
 * the hub's research reducers when the class initializes.
 */
package app.ui

data class SearchHelpPostCardPositionAction(val position: Int?) : LogableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().researchReducers()
                    .register(SearchHelpPostCardPositionAction::class) { param, _ ->
                        Any()
                    }
        }
    }
}
