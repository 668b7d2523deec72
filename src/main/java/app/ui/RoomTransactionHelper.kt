/*
 * Runs a suspend block inside a database transaction on a thread taken from the database's
 * transaction executor. A coroutine already inside a transaction reuses that transaction's
 * dispatcher, so nested calls run on the same thread instead of waiting for another. Otherwise
 * createTransactionContext suspends until the executor runs a runnable holding the continuation
 * and a supervisor job. It then builds a context from the dispatcher it resumes with, a
 * TransactionElement and a thread-local element keyed by the job's identity hash.
 */
package app.ui

import Y.ARunnableS67S0200000_1
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AwS585S0100000_23
import kotlinx.coroutines.suspendCancellableCoroutine

object RoomTransactionHelper {

    suspend fun <R> withTransaction(
        db: AppDatabase,
        block: suspend () -> R
    ): R {
        val outerTransactionElement = coroutineContext[TransactionElement.Key]
        val transactionContext =
            outerTransactionElement?.transactionDispatcher ?: createTransactionContext(db)
        return withDispatcher(transactionContext) {
            db.withTransactionCoroutine(block)
        }
    }

    suspend fun createTransactionContext(
        db: AppDatabase
    ): CoroutineContext {
        val controlJob = CoroutineContextHolder.createSupervisorJob()
        // Handlers built from controlJob are attached both to the caller's job completion and to
        // cancellation of the wait below.
        coroutineContext[CoroutineJob.Key]?.invokeOnCompletion(AwS585S0100000_23(
            controlJob, 24
        ))
        val transactionExecutor: Executor = db.mTransactionExecutor
        val dispatcher = suspendCancellableCoroutine<ContinuationInterceptorElement> { continuation ->
            continuation.invokeOnCancellation(AwS585S0100000_23(
                controlJob, 23
            ))
            try {
                transactionExecutor.execute(ARunnableS67S0200000_1(continuation, controlJob, 0))
            } catch (e: RejectedExecutionException) {
                continuation.cancel(
                    IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                )
            }
        }
        val transactionElement = TransactionElement(controlJob, dispatcher)
        val threadLocalElement =
            ThreadLocalElement(
                System.identityHashCode(controlJob),
                db.mSuspendingTransactionId
            )
        return dispatcher + transactionElement + threadLocalElement
    }
}
