/*
 * Scores decoded video frames with the request's scoring task and returns a copy of the
 * highest-scoring frame. Each frame callback launches a scoring coroutine, up to the frame cap.
 * Each coroutine adds its copy to the shared candidate list under the mutex. The shared deferred
 * is completed either when the cap is reached or after the generator signals completion and all
 * launched scorers finish. The caller waits up to 30 seconds, then passes the candidates to finish
 * on success or to abort on failure.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicInteger

/**
 * AI智能封面提取策略
 *
 * 对视频帧进行AI算法评分，取高分的一帧作为封面。
 *
 * @param request 封面提取请求
 * @return AI评分最高的封面帧
 * @throws FrameProcessException 如果缺少BachTask或封面生成器，或AI算法处理失败
 */
internal suspend fun SmartCoverStrategy.executeAICoverExtraction(
    request: CoverExtractionRequest
): Bitmap? = coroutineScope {
    CoverExtractionMonitor.logStrategyStart("SmartCover", request)

    // This check sits before the try block, so a missing task or generator throws without calling
    // abort or logging the strategy end.
    val bachTask = request.bachTask ?: throw FrameProcessException(
        "BachTask required for Smart strategy",
        null
    )

    val bitmapGenerator = request.bitmapGenerator ?: throw FrameProcessException(
        "IVideoCoverGenerator required for Smart strategy",
        null
    )

    val startTime = System.currentTimeMillis()
    // 最多处理的帧数：限制在3到15之间，未配置时为7
    val maxFrames = request.maxProcessFrames?.coerceIn(3, 15) ?: 7

    val candidates = mutableListOf<BitmapWithScore>()
    val processedFrames = AtomicInteger(0)
    // Only the first complete call takes effect, whether it comes from the early stop or from the
    // completion path; later calls are ignored.
    val deferred = CompletableDeferred<Bitmap?>()
    val mutex = Mutex()

    try {
        bachTask.prepare()

        // 收集每帧的AI分数
        val tasks = ArrayList<Job>()
        bitmapGenerator.generate(
            outWidth = request.width,
            outHeight = request.height,
            callback = object : IVideoCoverGenerator.FrameCallback {
                override fun onFrameReady(index: Int, bitmap: Bitmap) {
                    // This counts scorers that have been started, not finished, so frames that
                    // arrive after the cap is reached are dropped unscored.
                    if (tasks.size >= maxFrames) {
                        return
                    }
                    val task = launch {
                        val score = bachTask.calculateScore(bitmap)
                        mutex.withLock {
                            val processed = processedFrames.incrementAndGet()
                            // The stored candidate holds an immutable copy, not the bitmap handed
                            // to the callback.
                            candidates.add(BitmapWithScore(bitmap.copy(bitmap.config, false), score))

                            // 早期停止优化
                            if (processed >= maxFrames) {
                                // For example, with a cap of 3 and scores 0.2, 0.9 and 0.5, the
                                // 0.9 frame is chosen as soon as the third score lands.
                                deferred.complete(candidates.maxByOrNull { it.score }?.bitmap)
                            }
                        }
                    }
                    tasks.add(task)
                }

                override fun complete(key: String) {
                    // This snapshot makes the final pick wait for exactly the scorers launched so
                    // far.
                    val pending = tasks.toList()
                    launch {
                        pending.joinAll()
                        mutex.withLock {
                            deferred.complete(candidates.maxByOrNull { it.score }?.bitmap)
                        }
                    }
                }
            }
        )

        try {
            // A timeout throws into the catch below, and the finally block cancels any scorers
            // still running.
            withTimeout(30_000L) { deferred.await() }
        } finally {
            tasks.forEach { it.cancel() }
        }

        // The deferred is already complete here, so this returns at once, with null if no frame
        // was scored.
        val bitmap = deferred.await()
        val duration = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd(
            "SmartCover", duration, true, mapOf(
                "aiScore" to (candidates.maxByOrNull { it.score }?.score ?: 0f),
                "candidatesProcessed" to processedFrames.get(),
                "totalCandidates" to candidates.size
            )
        )
        finish(candidates, bitmap)

        bitmap
    } catch (e: Exception) {
        // This runs for every failure inside the try, including timeouts, errors from prepare and
        // scoring errors.
        abort(candidates)
        val duration = System.currentTimeMillis() - startTime
        CoverExtractionMonitor.logStrategyEnd(
            "SmartCover", duration, false, mapOf(
                "error" to (e.message ?: "Unknown error"),
                "candidatesProcessed" to processedFrames.get()
            )
        )
        throw FrameProcessException("Smart cover extraction failed", e)
    }
}
