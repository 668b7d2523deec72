/*
 * Runs the block in a Room transaction that commits only if the block returns, rolling back on a
 * throw, and counts uses of the context's TransactionElement.
 */
package app.ui

import androidx.room.RoomDatabase
import kotlin.coroutines.coroutineContext

public suspend fun <R> RoomDatabase.withTransactionCoroutine(block: suspend () -> R): R {
    // Throws NullPointerException unless the caller's coroutine context carries a
    // TransactionElement.
    val transactionWrapper = coroutineContext[TransactionElement.Key]!!
    transactionWrapper.referenceCount.incrementAndGet()
    try {
        beginTransaction()
        try {
            val result = block()
            setTransactionSuccessful()
            return result
        } finally {
            endTransaction()
        }
    } finally {
        // Release the reference; the last release stops the transaction's control job
        val remaining = transactionWrapper.referenceCount.decrementAndGet()
        if (remaining < 0) {
            throw IllegalStateException("Transaction was never started or was already released.")
        }
        if (remaining == 0) {
            transactionWrapper.controlJob.cancel(null)
        }
    }
}
