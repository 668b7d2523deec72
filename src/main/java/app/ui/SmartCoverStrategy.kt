/*
 * Cover extraction strategy for AI-enabled requests. extract moves onto the IO dispatcher and
 * passes itself and the request to smartCoverExtractJob, while the two cleanup helpers release
 * cached candidate bitmaps through BitmapCache.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/**
 * SmartCoverStrategy - AI智能封面策略
 *
 * 适用场景：启用AI且提供AI模型和候选帧生成器时
 *
 * 特点：
 * - 从多个候选帧中选择最佳封面
 * -使用AI模型对候选帧进行评分
 */
class SmartCoverStrategy : ImageStrategy {

    override fun canHandle(request: BitmapRequest): Boolean {
        // All three conditions must hold, so a request that lacks a batch task or a bitmap
        // generator is rejected even when useAI is set.
        return request.useAI && request.batchTask != null && request.bitmapGenerator != null
    }

    override suspend fun extract(request: BitmapRequest): Bitmap? {
        return withContext(Dispatchers2.ioDispatcher) {
            smartCoverExtractJob(this@SmartCoverStrategy,request)
        }
    }

    override fun getStrategyName(): String = "SmartCover"

    override fun getTimeout(): Long = 30000L // 30秒超时


    suspend fun cleanupAllCandidates(
        bestCandidates: MutableList<BitmapWithScore>
    ) {
        for (candidate in bestCandidates) {
            try {
                // Each removal is wrapped on its own, so a failure is logged and the remaining
                // candidates are still released.
                BitmapCache.remove(candidate.bitmapRef.key)
            } catch (cleanupException: Exception) {
                Logger.error(
                    TaskLog.tag,
                    "SmartCoverStrategy",
                    "Failed to cleanup bitmap candidate: ${candidate.bitmapRef.key}",
                    cleanupException
                )
            }
        }
    }

    suspend fun cleanupOtherCandidates(
        bestCandidates: MutableList<BitmapWithScore>,
        selectedBitmap: Bitmap
    ) {
        for (candidate in bestCandidates) {
            // Reference identity decides which entry survives. A candidate whose holder no longer
            // yields a bitmap never matches, so it is removed too.
            if (candidate.bitmapRef.getBitmap() !== selectedBitmap) {
                try {
                    BitmapCache.remove(candidate.bitmapRef.key)
                } catch (cleanupException: Exception) {
                    Logger.error(
                        TaskLog.tag,
                        "SmartCoverStrategy",
                        "Failed to cleanup non-best bitmap candidate: ${candidate.bitmapRef.key}",
                        cleanupException
                    )
                }
            }
        }
    }
}
