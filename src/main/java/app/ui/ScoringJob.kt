/*
 * Caches one captured frame, scores it, and merges it into a candidate list that concurrent calls
 * share under one Mutex. Eviction of the lowest score caps the list at tasksToWaitFor entries and
 * frees that entry's cached bitmap. The call whose tasksCompleted increment reaches tasksToWaitFor
 * picks the highest-scoring survivor, sets the cover start time and completes the promise. Any
 * failure instead frees this frame's key and reports an error if the promise is still open.
 */
package app.ui

import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun scoringJob(
    bitmapKey: String,
    capturedBitmap: Bitmap,
    bachTask: AlgorithmConfigBachTask,
    bestCandidateMutex: Mutex,
    tasksCompleted: AtomicInteger,
    tasksToWaitFor: Int,
    request: BitmapRequest,
    promise: BitmapSink,
    index: Int,
    timestamp: Int,
    bestCandidates: MutableList<BitmapWithScore>
) {
    TraceSection.begin("SmartCoverStrategy@2987.extract\$2\$1\$onGeneratorBitmap\$scoringJob\$1")
    try {
        // 缓存Bitmap到BitmapCache
        val bitmapHolder = BitmapCache.store(capturedBitmap, bitmapKey)

        val score = bachTask.scoreBitmap(capturedBitmap)
        // A missing score ranks as zero, so an unscored frame still joins the candidate list.
        val finalScore = score ?: 0.0

        bestCandidateMutex.withLock {
            bestCandidates.add(BitmapWithScore(bitmapHolder, finalScore.toFloat(), index, timestamp))
            if (bestCandidates.size > tasksToWaitFor) {
                // 找到并移除分数最低的
                var minIndex: Int? = null
                var minScore = 0f
                for (i in bestCandidates.indices) {
                    val currentScore = bestCandidates[i].score
                    // Strict comparison evicts the earliest of equal minima. For example, with
                    // capacity 3 and scores 0.5, 0.8 and 0.2, adding 0.6 evicts 0.2, and a new
                    // frame can also evict itself.
                    if (minIndex == null || minScore.compareTo(currentScore) > 0) {
                        minIndex = i
                        minScore = currentScore
                    }
                }
                if (minIndex != null) {
                    val removed = bestCandidates.removeAt(minIndex)
                    BitmapCache.remove(removed.bitmapRef.key)
                }
            }
        }

        val completedCount = tasksCompleted.incrementAndGet()
        if (completedCount >= tasksToWaitFor) {
            // 从最终的候选列表中，根据分数选择最佳的
            var bestChoice: BitmapWithScore? = null
            bestCandidateMutex.withLock {
                for (candidate in bestCandidates) {
                    // Strict comparison keeps the earliest of equal maxima.
                    if (bestChoice == null || bestChoice.score.compareTo(candidate.score) < 0) {
                        bestChoice = candidate
                    }
                }
            }

            val finalBitmap = bestChoice?.bitmapRef?.getBitmap()
            if (bestChoice != null && finalBitmap != null) {
                // The timestamp is divided by 1000, so 2500 becomes 2.5.
                request.editModel.setVideoCoverStartTm(bestChoice.timestamp / 1000f)
                promise.acceptValue(finalBitmap)
            } else {
                // The surrounding catch handles this throw, so it frees this frame's key and
                // reports through promise.acceptError.
                throw TaskException("No valid bitmap generated after processing $tasksToWaitFor candidates", null)
            }
        }
    } catch (e: Exception) {
        // 评分失败时清理当前任务的资源（单个bitmapKey）
        BitmapCache.remove(bitmapKey)
        if (!promise.isCompleted()) {
            promise.acceptError(TaskException("AI scoring failed for bitmap at index $index", e))
        }
    }
    TraceSection.end("SmartCoverStrategy@2987.extract\$2\$1\$onGeneratorBitmap\$scoringJob\$1")
}
