/*
 * Keeps a process-wide registry mapping strategy keys to a definition, an optional listener and an
 * optional entry. StrategyCallbackDispatcher reads it to route events. Room-scene entries can be
 * purged in bulk, together with their triggers.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object StrategyRegistry5 {
    private val activeStrategies: ConcurrentHashMap<String, ValueTriple<StrategyDefinition, StrategyCenterListener?, StrategyEntry2?>> by LazyFactory2.lazy { ConcurrentHashMap() }
    private val reservedLazy: ConcurrentHashSet<String> by LazyFactory2.lazy { ConcurrentHashSet() }
    private val triggerLazy: StrategyTrigger3 by LazyFactory2.lazy { StrategyTrigger3() }

    /**
     * Returns the live shared map rather than a copy, so callers see and make changes directly.
     */
    fun getStrategies(): ConcurrentHashMap<String, ValueTriple<StrategyDefinition, StrategyCenterListener?, StrategyEntry2?>> {
        return activeStrategies
    }

    // Drops room-scoped strategies, notifying their listeners and cancelling their triggers
    fun cleanRoomStrategies() {
        val iterator = getStrategies().iterator()
        // ConcurrentHashMap's weakly consistent iterator allows removal during this loop while
        // other threads update the map.
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Only ROOM-scene entries are dropped; all other entries stay registered.
            if (entry.value.first.sceneType == DecisionScene.ROOM) {
                entry.value.second?.onStart()
                iterator.remove()
                // The trigger is cancelled after removal, using the same strategy key.
                triggerLazy.cancel(entry.key)
            }
        }
    }
}
