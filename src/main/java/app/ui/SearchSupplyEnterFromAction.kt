/*
 * Action recording the supply entrance a search was entered from, defaulting to empty;
 * SearchEntranceSubscriberTwo handles it within the entrance reducers.
 */
package app.ui

data class SearchSupplyEnterFromAction(
    val searchEntrance: String = "",
) :
    LogableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().entranceReducers()
                .register(SearchSupplyEnterFromAction::class, SearchEntranceSubscriberTwo())
        }
    }
}
