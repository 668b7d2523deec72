/*
 * Relays streamed SlashPage chunks to an emitter as SlashApiResponse values tagged with the
 * request's log id, and reports chunk timing. onNext reports each chunk's elapsed time and adds
 * the intervals between chunks to counters on the shared repository. onComplete reports the total
 * time, logs success and whether chunks were slow. onFailed logs a failure and forwards the error.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashPage
import com.ss.android.ugc.aweme.tracker.LocationNetTracker
import kotlin.jvm.internal.AwS34S0010000_22
import kotlin.jvm.internal.AwS58S0100100_22
import kotlin.jvm.internal.AwS7S1010000_22

class SlashPageObserver(
    private val pageHolder: ValueBox<SlashPage?>,
    private val emitter: Emitter<SlashApiResponse>,
    private val response: ApiResponse<ObservableRequest<SlashPage>>,
    private val repository: SlashRequestRepository,
    private val startTime: Long,
) : ChunkObserver {
    /**
     * Keeps the first non-empty preloadFlag; later chunks cannot replace it.
     */
    var preloadFlag: String? = null

    override fun onNext(data: SlashPage) {
        val stage = data.nodes?.keys?.joinToString()
        if (preloadFlag.isNullOrEmpty()) preloadFlag = data.preloadFlag
        // A chunk with no nodes map is neither reported nor counted.
        stage?.let {
            val duration = System.currentTimeMillis() - startTime
            val event = ChunkMonitorEvent("poi_detail_chunk")
            event.stage = stage
            event.setDuration(duration)
            ChunkMonitor.report(event)

            // Accumulate the interval between consecutive chunks.
            val now = System.currentTimeMillis()
            // When no time is stored yet, the chunk starts the clock with a zero interval. For
            // example, chunks at 100, 250 and 400 ms give count 3 and total 300.
            if (repository.lastChunkTime <= 0L) {
                repository.lastChunkTime = now
            }
            val interval = now - repository.lastChunkTime
            repository.chunkCount++
            repository.totalChunkInterval += interval
            repository.lastChunkTime = now
        }
        // A chunk without requestInfo inherits the previous page's.
        data.requestInfo = data.requestInfo ?: pageHolder.element?.requestInfo
        pageHolder.element = data
        emitter.onNext(SlashApiResponse(data, response.response.logId))
    }

    override fun onFailed(error: Throwable?) {
        PoiDetailScene.logEvent(
            "poi_detail_request_result",
            AwS7S1010000_22(false, null, 0)
        )
        emitter.onError(error)
    }

    override fun onComplete() {
        val duration = System.currentTimeMillis() - startTime
        val event = ChunkMonitorEvent("poi_detail_chunk")
        event.stage = "on_complete"
        event.setDuration(duration)
        ChunkMonitor.report(event)
        LocationNetTracker.track(
            null,
            AwS58S0100100_22(startTime, pageHolder, 12)
        )
        PoiDetailScene.logEvent(
            "poi_detail_request_result",
            AwS7S1010000_22(
                true,
                PreloadEventNameMapper.mapPreloadEventName(preloadFlag),
                0
            )
        )
        // Compare the summed chunk intervals with the threshold for the counted intervals.
        val intervals = repository.chunkCount - 1
        // Continuing the example, intervals is 2, so chunks are slow when 300 exceeds twice the
        // threshold. A single chunk is never slow.
        val slowChunks = if (intervals > 0) {
            repository.totalChunkInterval > repository.chunkIntervalThreshold * intervals
        } else {
            false
        }
        PoiDetailScene.logEvent(
            "poi_detail_request_chunk",
            AwS34S0010000_22(slowChunks, 0)
        )
        emitter.onComplete()
    }
}
