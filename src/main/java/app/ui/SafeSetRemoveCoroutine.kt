/*
 * Removes one element from the set's items under its mutex, then rebuilds the snapshot from the
 * remaining items.
 */
package app.ui

class SafeSetRemoveCoroutine(private val set: SafeMutableSet, private val element: Any?) {
    suspend operator fun invoke() {
        TraceLogger.begin("SafeMutableSet@9a5e.remove\$1")
        val mutex = this.set.mutex
        mutex.lock(null)
        try {
            val element = this.element
            // An absent element leaves items unchanged, yet the snapshot is still rebuilt.
            this.set.items.remove(element)
            this.set.snapshot = CollectionSnapshots.snapshotOf(this.set.items)
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("SafeMutableSet@9a5e.remove\$1")
    }
}
