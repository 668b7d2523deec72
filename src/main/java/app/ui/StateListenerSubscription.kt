/*
 * Unsubscribing removes every stateListeners entry whose referent equals the callback, so
 * duplicate registrations are all removed.
 */
package app.ui

internal class StateListenerSubscription(
    private val callback: ThreeArgCallback<GameState, GameState, StateListenerMarker, Unit>,
) : Unsubscribable {
    override fun unsubscribe() {
        KmpLetsDanceService.stateListeners.removeAll { it.get() == callback }
    }
}
