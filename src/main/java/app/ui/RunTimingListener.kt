/*
 * Collects timing and outcome metrics for each pipeline run and reports them through
 * UnderstandingMonitor. onStart opens a trace in activeRuns keyed by pipeline tag, and node
 * callbacks fill its record. The first finish callback removes the trace, computes total time,
 * stores per-key durations in the shared companion maps and reports the record. Callbacks for a
 * tag with no active trace are ignored.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.safePutIfAbsent
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineTags
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingRequest
import com.ss.android.ugc.aweme.music.understanding.ContentUnderstandingResult
import com.ss.android.ugc.aweme.music.understanding.IPipelineListener
import com.ss.android.ugc.aweme.music.understanding.NodeTag
import com.ss.android.ugc.aweme.music.understanding.PipelineTag
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class RunTimingListener : IPipelineListener {
    val activeRuns = ConcurrentHashMap<PipelineTag, UnderstandingTrace>()

    override fun onFinishFailed(
        pipelineTag: PipelineTag,
        request: ContentUnderstandingRequest,
        e: Throwable,
        errorCode: Int
    ) {
        // Because the trace is removed first, a second finish callback for the same run returns
        // here. Total time is elapsed ms since onStart, e.g. 10000 to 12500 gives 2500.
        val trace = activeRuns.remove(pipelineTag) ?: return
        val endTime = SystemClock.elapsedRealtime()
        val totalTime = endTime - trace.startTime
        val understandingKey = request.understandingKey
        // A later finish for the same key in the same pipeline overwrites the stored duration.
        if (!understandingKey.isNullOrEmpty()) {
            keyDurations.getOrPut(pipelineTag) { ConcurrentHashMap() }[understandingKey] =
                UnderstandingKeyDuration(key = understandingKey, durationMs = totalTime)
        }

        trace.record.apply {
            // The request's key replaces any key set at NODE_REQUEST, even when it is null.
            this.understandingKey = understandingKey
            this.totalTime = totalTime
            // A status already set is kept: 1 from onNodeFailed, or 0 from a successful
            // NODE_REQUEST. Only an unset status becomes 1, and finishTimes stays at the 0 written
            // by onStart.
            this.status = status ?: 1
        }
        UnderstandingMonitor.reportUnderstandingMonitor(trace.record)
    }

    override fun onFinishSuccess(
        pipelineTag: PipelineTag,
        request: ContentUnderstandingRequest?,
        result: ContentUnderstandingResult
    ) {
        val trace = activeRuns.remove(pipelineTag) ?: return
        val endTime = SystemClock.elapsedRealtime()
        val totalTime = endTime - trace.startTime
        val requestResult = result as? ContentUnderstandingResult.RequestResult
        // The key comes only from a RequestResult. Any other result type leaves it null, which
        // overwrites a key recorded earlier.
        val fallbackKey = requestResult?.understandingKey
        if (!fallbackKey.isNullOrEmpty()) {
            keyDurations.getOrPut(pipelineTag) { ConcurrentHashMap() }[fallbackKey] =
                UnderstandingKeyDuration(key = fallbackKey, durationMs = totalTime)
        }
        trace.record.apply {
            this.understandingKey = fallbackKey
            this.totalTime = totalTime
            // A status of 1 from an earlier node failure survives a successful finish, and an
            // unset status becomes 0.
            this.status = status ?: 0
        }
        // Only successful runs store their total time here.
        finishTimes[pipelineTag] = totalTime

        UnderstandingMonitor.reportUnderstandingMonitor(trace.record)
    }

    override fun onNodeFailed(
        pipelineTag: PipelineTag,
        nodeTag: NodeTag,
        e: Throwable,
        errorCode: Int
    ) {
        val trace = activeRuns[pipelineTag] ?: return
        // The record keeps only the first node failure. For example, an IllegalStateException with
        // message "zip failed" is stored as "IllegalStateException:zip failed". The trace stays
        // active until a finish callback.
        if (trace.record.errorCode == null) {
            // 失败统一走“第一个失败 errorCode”策略。
            trace.record.apply {
                this.errorCode = errorCode
                this.errorMsg = "${e.javaClass.simpleName}:${e.message}"
                this.status = 1
            }
        }
    }

    override fun onNodeStart(pipelineTag: PipelineTag, nodeTag: NodeTag) {
        val trace = activeRuns[pipelineTag] ?: return
        trace.nodeStartTimes.safePutIfAbsent(nodeTag, SystemClock.elapsedRealtime())
    }

    override fun onNodeSuccess(
        pipelineTag: PipelineTag,
        nodeTag: NodeTag,
        result: ContentUnderstandingResult,
        isLocalCache: Boolean
    ) {
        val trace = activeRuns[pipelineTag] ?: return
        val nodeEndTime = SystemClock.elapsedRealtime()
        when (nodeTag) {
            ContentPipelineTags.NODE_COMPRESS -> {
                val compressTime = trace.getNodeDuration(nodeEndTime, nodeTag) ?: 0L
                // A missing start time counts as 0, and a node served from local cache always
                // records 0.
                trace.record.compressTime = if (isLocalCache) 0L else compressTime
            }
            ContentPipelineTags.NODE_ZIP -> {
                val zipTime = trace.getNodeDuration(nodeEndTime, nodeTag) ?: 0L
                trace.record.zipTime = if (isLocalCache) 0L else zipTime
                val zipPath = (result as? ContentUnderstandingResult.ZipBundle)?.zipFilePath
                // Size is null when the result is not a ZipBundle or its file is gone.
                trace.record.totalSize = zipPath?.let { path ->
                    val file = LocalFile(path)
                    if (file.exists()) {
                        file.length()
                    } else {
                        null
                    }
                }
            }
            ContentPipelineTags.NODE_WAIT_EXTRACT -> {
                val waitTime = trace.getNodeDuration(nodeEndTime, nodeTag) ?: 0L
                trace.record.waitZipTime = if (isLocalCache) 0L else waitTime
                val zipPath = (result as? ContentUnderstandingResult.ZipBundle)?.zipFilePath
                // Whichever of NODE_ZIP and NODE_WAIT_EXTRACT succeeds later sets the final size.
                trace.record.totalSize = zipPath?.let { path ->
                    val file = LocalFile(path)
                    if (file.exists()) {
                        file.length()
                    } else {
                        null
                    }
                }
            }
            ContentPipelineTags.NODE_REQUEST -> {
                val cloudUnderstandingTime = trace.getNodeDuration(nodeEndTime, nodeTag) ?: 0L
                trace.record.cloudUnderstandingTime =
                    if (isLocalCache) {
                        0L
                    } else {
                        cloudUnderstandingTime
                    }
                val requestResult = result as? ContentUnderstandingResult.RequestResult
                if (requestResult != null) {
                    trace.record.apply {
                        // An earlier key is kept. Status is forced to 0, replacing a 1 from
                        // onNodeFailed, while errorCode and errorMsg stay.
                        understandingKey = understandingKey ?: requestResult.understandingKey
                        status = 0
                        // Cost strings are parsed to longs, e.g. "120" gives 120, while null or
                        // non-numeric text gives 0.
                        musicServerCostMs = requestResult.costInfo?.musicServerCostMs?.toLongOrNull() ?: 0
                        musicServerCallRecommendCostMs = requestResult.costInfo?.musicServerCallRecommendCostMs?.toLongOrNull() ?: 0
                        recommendUnderstandingCostMs = requestResult.costInfo?.recommendUnderstandingCostMs?.toLongOrNull() ?: 0
                    }
                }
            }
        }
    }

    override fun onStart(pipelineTag: PipelineTag, request: ContentUnderstandingRequest) {
        // Reset to 0, so a run that fails or is still running reads 0 until onFinishSuccess.
        finishTimes[pipelineTag] = 0L
        val startTime = SystemClock.elapsedRealtime()
        var networkStatus: String? = null
        val iNetworkStateService = pluggableSpi(INetworkStateService::class.java)

        iNetworkStateService?.networkStatus?.apply {
            networkStatus = this.name
        }
        var videoCount = 0
        var imageCount = 0
        val mobData = request.mobData
        // Counts default to 0 and the other mobData fields to null when mobData is absent.
        mobData?.apply {
            videoCount = mobData.videoCount
            imageCount = mobData.imageCount
        }

        val record = UnderstandingRecord()
        record.apply {
            this.pipelineTag = pipelineTag.value
            this.networkStatus = networkStatus
            this.contentType = request.contentType
            this.contentSource = request.contentSource
            this.videoCount = videoCount
            this.imageCount = imageCount
            this.isStory = request.mobData?.isStory
            this.shootWay = request.mobData?.shootWay
            this.enterFrom = request.mobData?.enterFrom
            this.capsuleHasMusic = request.mobData?.capsuleHasMusic
            this.understandingType = request.mobData?.understandingType
        }
        activeRuns[pipelineTag] = UnderstandingTrace(
            record = record,
            startTime = startTime
        )
    }

    companion object {
        /**
         * Shared by all listener instances, and entries are only added or overwritten here, never
         * removed.
         */
        val keyDurations = ConcurrentHashMap<PipelineTag, ConcurrentHashMap<String, UnderstandingKeyDuration>>()
        /**
         * Holds 0 from onStart until a successful finish writes the total ms.
         */
        val finishTimes: MutableMap<PipelineTag, Long> = LinkedHashMap()
    }
}
