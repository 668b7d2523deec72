/*
 * Deletes every item that the stored predicate accepts while holding the set's mutex, and then
 * refreshes the snapshot.
 */
package app.ui

import kotlin.jvm.internal.AwS572S0100000_10

class SafeSetRemoveAllCoroutine(private val set: SafeMutableSet, private val predicate: (Any?) -> Boolean) {
    suspend operator fun invoke() {
        TraceLogger.begin("SafeMutableSet@9a5e.removeAll\$1")
        val mutex = this.set.mutex
        mutex.lock(null)
        try {
            // Removes the elements matched by the predicate
            CollectionFilters.removeAllWhere(this.set.items, AwS572S0100000_10(this.predicate, 321), true)
            // Rebuilt after filtering, even when nothing matched.
            this.set.snapshot = CollectionSnapshots.snapshotOf(this.set.items)
        } finally {
            // Unlocking in finally keeps a throwing predicate from leaving the mutex held.
            mutex.unlock(null)
        }
        TraceLogger.end("SafeMutableSet@9a5e.removeAll\$1")
    }
}
