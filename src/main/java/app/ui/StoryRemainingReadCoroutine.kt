/*
 * Reads the rest of a paged source after the items already cached, appending each page to the
 * center's cache and passing it to storyPowerItemContinuation on the main thread. Whatever ends
 * the loop, the finally block releases the reader, clears the center's handles and runs
 * inboxRemainingReadJob, even after cancellation.
 */
package app.ui

import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.item.StoryCacheExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private const val TAG = "SkylightStoryDataCenter"

private suspend fun startRemainingPagedRead(
    cacheData: StoryCacheData.PowerItemCache,
    pagedRead: PagedRead,
    center: SkylightStoryDataCenter,
    cacheExtra: StoryCacheExtra,
    nextAlignSize: Int
) {
    try {
        // Reading starts after the items already cached; for example, with 20 cached of 50 total,
        // the first page is read from offset 20.
        var offset = cacheData.powerItems.size
        var chunkIndex = 0

        while (offset < pagedRead.totalCount()) {
            // status 101, 5 or 6 stops the remaining read
            if (center.fetchState.status == 101 ||
                center.fetchState.status == 5 ||
                center.fetchState.status == 6) {
                Logger.i(TAG, "startRemainingPagedRead: aborted at offset=$offset, status=${center.fetchState}")
                break
            }

            val chunk = try {
                pagedRead.fetchPage(offset, nextAlignSize)
            } catch (e: Throwable) {
                Logger.e(TAG, "startRemainingPagedRead: readChunk(offset=$offset) error", e)
                null
            }

            // A read error becomes null above, so failures and empty pages both end the read
            // instead of looping forever at the same offset.
            if (chunk.isNullOrEmpty()) {
                Logger.i(TAG, "startRemainingPagedRead: empty chunk at offset=$offset, stop")
                break
            }

            offset += chunk.size
            val isLastChunk = offset >= pagedRead.totalCount()
            Logger.i(TAG, "startRemainingPagedRead: chunkIndex=$chunkIndex, chunkSize=${chunk.size}, offset=$offset, isLast=$isLastChunk")

            // cacheChunk holds only this page and marks whether it is the last; center.cacheData
            // instead accumulates every item read so far, with its flags false.
            val cacheChunk = StoryCacheData.PowerItemCache(chunk, false, cacheExtra, true, true, isLastChunk)
            chunkIndex++
            val existingItems = (center.cacheData as? StoryCacheData.PowerItemCache)?.powerItems
            val newItems = ArrayList<DiffItem<*>>().apply {
                existingItems?.let { addAll(it) }
                addAll(chunk)
            }
            center.cacheData = StoryCacheData.PowerItemCache(
                newItems,
                false,
                cacheExtra,
                false,
                false,
                false
            )
            withContext(Dispatchers.Main) {
                storyPowerItemContinuation(center, cacheChunk)
            }
        }

        Logger.i(TAG, "startRemainingPagedRead: finished, totalOffset=$offset, chunks=$chunkIndex")

    } finally {
        Logger.i(TAG, "startRemainingPagedRead: cleanup")
        runCatching { pagedRead.release() }
        // Cleared so the center no longer points at this finished read.
        center.pagedReadHandle = null
        center.remainingReadJob = null
        withContext(NonCancellable + Dispatchers.Main) {
            inboxRemainingReadJob(center)
        }
    }
}
