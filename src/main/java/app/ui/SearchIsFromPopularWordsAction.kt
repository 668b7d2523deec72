/*
 * Action flagging, as a string that defaults to empty, whether a search came from popular words;
 * SearchEntranceSubscriber handles it within the entrance reducers.
 */
package app.ui

data class SearchIsFromPopularWordsAction(
    val isFromPopularWords: String = "",
) :
    LogableAction {
    override fun isLog(): Boolean = ActionLogSwitch.isEnabled()

    companion object {
        init {
            // Registers the reducer that handles this action.
            SearchReducerHub.getInstance().entranceReducers()
                .register(SearchIsFromPopularWordsAction::class, SearchEntranceSubscriber())
        }
    }
}
