/*
 * Runs the same host-service hero recognition, suspending until SimpleMlbbThresholdCallback
 * resumes. It keeps the outcome local, with no validity check, no DurationRecord and no server
 * report. Cleanup always clears the running flag, calls onComplete and restamps lastInferTime.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.ILiveGameService
import java.nio.ByteBuffer
import kotlin.coroutines.suspendCoroutine

/**
 * Body of SimpleGameMLBBHeroInferModule.startInference: runs hero recognition through the host service
 * and picks the recognized hero.
 */
suspend fun runSimpleMlbbHeroInference(
        module: SimpleMlbbHeroInferModule,
        aiBuffer: ByteBuffer,
        fusionId: String,
        cloudOnly: Boolean,
        onComplete: CompletionCallback?,
        rgbBuffer: ByteBuffer,
        curTime: Long,
        handleWH: LiveStreamBase,
): Unit {
    LiveTrace.begin("SimpleGameMLBBHeroInferModule@ebb8.startInference\$1")
        val result = suspendCoroutine<GameHostAiResult?> { continuation ->
            val liveGameService = ServiceLocator.get(ILiveGameService::class.java)
            val callback = SimpleMlbbThresholdCallback(continuation)
            liveGameService.W42(aiBuffer, callback, SceneType.MLBB_HERO, cloudOnly, if (module.room == null) 0L else module.room.id, fusionId)
        }
        if (result != null) {
            val scores = result.scores
            val debugParams = LiveDebug.params
            // Only an array of exactly OUTPUT_NUM scores is examined; otherwise the buffers are
            // not cleared.
            if (scores.size == SimpleMlbbHeroInferModule.OUTPUT_NUM) {
                require(scores.isNotEmpty()) { "Input FloatArray must not be empty" }
                var maxIndex = 0
                var maxScore = scores[0]
                for (index in 1 until scores.size) {
                    // The strict comparison keeps the earliest index on ties.
                    if (scores[index] > maxScore) {
                        maxIndex = index
                        maxScore = scores[index]
                    }
                }
                val pair = Pair(maxIndex, maxScore)
                val topHeroName = module.heroNames[pair.first]
                val resultDebugParams = LiveDebug.params
                // A top score below THRESHOLD falls back to the name at index 0.
                val displayHeroName = if (pair.second < SimpleMlbbHeroInferModule.THRESHOLD) module.heroNames[0] else module.heroNames[pair.first]
                aiBuffer.clear()
                rgbBuffer.clear()
            }
        }
        module.running.set(false)
        onComplete?.onComplete()
        // Taken from the clock when inference finishes, so the next interval starts from that
        // moment.
        module.lastInferTime = System.currentTimeMillis()
        LiveTrace.end("SimpleGameMLBBHeroInferModule@ebb8.startInference\$1")
}
