/*
 * Relays chunk events to a downstream observer on its own serial executor, pairing each item with
 * the timing entry of the newest chunk in the source's buffer. Completion and failure pass through
 * submitSafely. As a result, only the first terminal event is delivered, and items that arrive
 * afterwards are no longer submitted.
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

class SerialChunkObserver(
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
        if (!closed.compareAndSet(false, true)) return
        try {
            executor.submit(FunctionTask(task, this, 38))
        } catch (ex: RejectedExecutionException) {
            try {
                task()
            } finally {
                executor.shutdown()
            }
        }
    }

    override fun onComplete() {
        submitSafely(AwS552S0100000_25(downstream, 1526))
    }

    override fun onFailed(error: Throwable) {
        submitSafely(AwS419S0200000_25(downstream, error, 82))
    }

    override fun onNext(item: Any?) {
        val buffer = source.buffer()
        // Only the chunk count is read under the buffer's lock. With four chunks, the entry at
        // index 3 is paired with the item.
        val chunkTiming = synchronized(buffer) {
            buffer.chunks.size
        }
        val lastChunkTiming = buffer.chunkAt(chunkTiming - 1)
        val task = AwS153S0400000_33(
            this,
            downstream,
            item,
            lastChunkTiming,
            3
        )
        if (!closed.get()) {
            try {
                executor.submit(ObserverTask(task as Any, 137))
            } catch (e: RejectedExecutionException) {
                return
            }
        }
    }
}
