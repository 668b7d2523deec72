package app.ui

import java.util.Collections
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Controls the order in which cold-boot requests are released.
 * Each request calls [awaitTurn] and blocks until the expected sequence reaches its slot.
 */
object SequenceGate {
    private var nextIndex = 0
    private val lock = ReentrantLock()
    private val turnChanged = lock.newCondition()
    @Volatile
    private var finished = false
    val history: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())
    private val expectedSequence: List<String>? by lazy(ColdBootRequestOrderGetter())

    fun awaitTurn(requestName: String) {
        // A null, empty or finished sequence lets every request through without waiting.
        val sequence = expectedSequence ?: return
        if (sequence.isEmpty()) return
        if (finished) return
        lock.withLock {
            // A request waits until its name is next; once every slot is used, waiters leave the
            // loop.
            while (nextIndex < sequence.size && sequence[nextIndex] != requestName) {
                turnChanged.await()
            }
            // The slot moves on even after the end, so later calls do not wait.
            nextIndex++
            if (nextIndex >= sequence.size) {
                finished = true
            }
            // Wake the waiting requests so the next one in the sequence can go on
            turnChanged.signalAll()
        }
    }
}
