/*
 * Empties the set's items under its mutex and sets the snapshot to _0nwa without calling
 * snapshotOf.
 */
package app.ui

import X._0nwa

class SafeSetClearCoroutine(private val set: SafeMutableSet) {
    suspend operator fun invoke() {
        TraceLogger.begin("SafeMutableSet@9a5e.clear\$1")
        val mutex = this.set.mutex
        mutex.lock(null)
        try {
            this.set.items.clear()
            this.set.snapshot = _0nwa
        } finally {
            // The finally block releases the mutex even if clearing throws.
            mutex.unlock(null)
        }
        TraceLogger.end("SafeMutableSet@9a5e.clear\$1")
    }
}
