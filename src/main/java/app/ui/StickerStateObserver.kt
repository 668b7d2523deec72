/*
 * Forwards focus changes to stateCallback and skips a state equal to the last one. The first
 * change always passes because previousState starts null.
 */
package app.ui

class StickerStateObserver(
    var stateCallback: (FocusState) -> Unit
) : ModifierNodeBase(), FocusStateObserver {

    var previousState: FocusState? = null

    override fun onStateChanged(state: FocusTargetState) {
        if (previousState != state) {
            previousState = state
            stateCallback.invoke(state)
        }
    }
}
