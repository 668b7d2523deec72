/*
 * An action dispatched with a video cover's load result. Its companion registers a card-binder
 * handler that returns the binding state unchanged, and whether it is logged follows LogSwitch.
 */
package app.ui

data class SearchVideoCoverLoadStateAction(
    val isCoverLoadSuccess: Boolean = false,
) : SearchAction {
    override val isLog: Boolean
        get() = LogSwitch.enabled

    companion object {
        init {
            getLast().getCardBinder().register(SearchVideoCoverLoadStateAction::class) { state: SearchAwemeBindingState, _: SearchVideoCoverLoadStateAction ->
                state
            }
        }
    }
}
