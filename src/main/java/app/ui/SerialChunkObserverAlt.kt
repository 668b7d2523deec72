/*
 * Does the same relay as SerialChunkObserver, differing only in the numbers passed to its tasks.
 * Each item is paired with the newest chunk's timing from the source buffer and queued on a
 * private serial executor. Completion and failure go through submitSafely.
 */
package app.ui

import Y.FunctionTask
import Y.ObserverTask
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS153S0400000_33
import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS552S0100000_25

class SerialChunkObserverAlt(
    val source: ObservableRequest<*>,
    val downstream: ChunkObserver<Any?>
) : ChunkObserver<Any?> {
    val executor: ExecutorService = ExecutorHolder11.createExecutor(
        TaskFactory.newBuilder(PoolType.SERIAL).build()
    )
    val networkChunk: INetworkChunk? = pluggableSpi(INetworkChunk::class.java)
    val closed = AtomicBoolean(false)
    var pendingCount: Int = 0

    // Runs a terminal callback only once; if the executor rejects it, runs it inline and shuts the executor down.
    fun submitSafely(task: () -> Unit) {
        // Losing the compareAndSet means a terminal event was already taken, so this one is
        // dropped.
        if (!closed.compareAndSet(false, true)) return
        try {
            executor.submit(FunctionTask(task, this, 32))
        } catch (ex: RejectedExecutionException) {
            try {
                task()
            } finally {
                executor.shutdown()
            }
        }
    }

    override fun onComplete() {
        submitSafely(AwS552S0100000_25(downstream, 1488))
    }

    override fun onFailed(error: Throwable) {
        submitSafely(AwS419S0200000_25(downstream, error, 76))
    }

    override fun onNext(item: Any?) {
        val buffer = source.buffer()
        // The size is read while holding the buffer's lock. With one chunk, the item is paired
        // with chunkAt(0).
        val chunkTiming = synchronized(buffer) {
            buffer.chunks.size
        }
        val lastChunkTiming = buffer.chunkAt(chunkTiming - 1)
        val task = AwS153S0400000_33(
            this,
            downstream,
            item,
            lastChunkTiming,
            1
        )
        // After a terminal event closes the observer, further items are ignored, and a rejected
        // submit is ignored as well.
        if (!closed.get()) {
            try {
                executor.submit(ObserverTask(task as Any, 111))
            } catch (e: RejectedExecutionException) {
                return
            }
        }
    }
}
