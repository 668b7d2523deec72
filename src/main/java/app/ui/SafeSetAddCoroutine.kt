/*
 * Adds the stored element to the set's items while holding the set's mutex, inside matching trace
 * markers.
 */
package app.ui

class SafeSetAddCoroutine(private val set: SafeMutableSet, private val element: Any?) {
    suspend operator fun invoke() {
        TraceLogger.begin("SafeMutableSet@9a5e.add\$1")
        val mutex = this.set.mutex
        mutex.lock(null)
        try {
            val element = this.element
            this.set.items.add(element)
            // Rebuild the snapshot before unlocking, so other mutex holders never see items and
            // snapshot disagree.
            this.set.snapshot = CollectionSnapshots.snapshotOf(this.set.items)
        } finally {
            mutex.unlock(null)
        }
        TraceLogger.end("SafeMutableSet@9a5e.add\$1")
    }
}
