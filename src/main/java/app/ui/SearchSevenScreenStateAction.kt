/*
 * Carries an alive flag; when the class first loads, its companion registers a binder rule copying
 * the context state with stateInactive set to the flag's negation.
 */
package app.ui

data class SearchSevenScreenStateAction(
    val isAlive: Boolean
) : SearchAction2 {
    companion object {
        init {
            SearchSevenScreenContextState.cardBinder().register(SearchSevenScreenStateAction::class) {
                copy(stateInactive = !it.isAlive)
            }
        }
    }

    override val isLog: Boolean
        get() = LogSwitch.isEnabled()
}
