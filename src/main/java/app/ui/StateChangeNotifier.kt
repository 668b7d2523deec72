/*
 * When invoked, fans one state change out to the listener lists held by KmpLetsDanceService. The
 * state, phase and player lists are each gated by a flag. Keyed per-player subscribers are then
 * called for removed players, followed by changed players. After each pass, entries whose get()
 * returns null are pruned, and a player key with no subscribers left is dropped.
 */
package app.ui

internal class StateChangeNotifier(private val notifyState: Boolean, private val notifyPhase: Boolean, private val notifyPlayers: Boolean, private val previousState: GameState?, private val nextState: GameState, private val cause: StateListenerMarker) : () -> Unit {
    override fun invoke() {
        if (notifyState) { KmpLetsDanceService.stateListeners.forEach { it.get()?.invoke(previousState, nextState, cause) }; KmpLetsDanceService.stateListeners.removeAll { it.get() == null } }
        if (notifyPhase) { KmpLetsDanceService.phaseListeners.forEach { it.get()?.invoke(previousState?.phase, nextState.phase, cause) }; KmpLetsDanceService.phaseListeners.removeAll { it.get() == null } }
        if (notifyPlayers) { KmpLetsDanceService.playerListeners.forEach { it.get()?.invoke(previousState?.players ?: emptyMap(), nextState.players, cause) }; KmpLetsDanceService.playerListeners.removeAll { it.get() == null } }
        // With no previous state, no player counts as removed. Removed players are reported with
        // next set to null.
        val removedPlayerIds = if (previousState == null) emptySet() else previousState.players.keys - nextState.players.keys
        for (playerId in removedPlayerIds) {
            val previousPlayer = previousState?.players?.get(playerId)
            val subscribers = KmpLetsDanceService.keyedSubscriptions[playerId] ?: continue
            subscribers.forEach { it.get()?.invoke(previousPlayer, null, cause) }
            subscribers.removeAll { it.get() == null }
            if (subscribers.isEmpty()) KmpLetsDanceService.keyedSubscriptions.remove(playerId)
        }
        for ((playerId, nextPlayer) in nextState.players) {
            val previousPlayer = previousState?.players?.get(playerId)
            // Unchanged players, judged by PlayerSnapshot equality, are skipped. With a null
            // previous state, every player is reported as new.
            if (previousPlayer == nextPlayer) continue
            val subscribers = KmpLetsDanceService.keyedSubscriptions[playerId] ?: continue
            subscribers.forEach { it.get()?.invoke(previousPlayer, nextPlayer, cause) }
            subscribers.removeAll { it.get() == null }
            if (subscribers.isEmpty()) KmpLetsDanceService.keyedSubscriptions.remove(playerId)
        }
    }
}
