/*
 * Action recording the sub-entrance a search was started from, defaulting to an empty string;
 * SearchEntranceSubscriberThree handles it within the entrance reducers.
 */
package app.ui

data class SearchEntranceFromSubAction(
    val searchEntranceSub: String = "",
) :
    LogableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().entranceReducers()
                .register(SearchEntranceFromSubAction::class, SearchEntranceSubscriberThree())
        }
    }
}
