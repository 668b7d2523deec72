/*
 * Runs one gap-time inference on the host service and, once the callback resumes it, only pushes
 * the rest result to the game status, clears the inferring flag and signals completion; unlike the
 * gap-time module it sets no interval and sends no report.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.ILiveGameService
import java.nio.ByteBuffer
import kotlin.coroutines.suspendCoroutine

suspend fun SimpleGameRestInferModule.runSimpleGameRestInference(
    buffer: ByteBuffer,
    shouldInfer: Boolean,
    fusionId: String,
    startTs: Long,
    callback: CompletionCallback?
) {
    CoroutineLogger.recordCoroutineStart("SimpleGameRestInferModule@e040.startInference\$1")
    val result = suspendCoroutine<GameHostAiResult?> { continuation ->
        ServiceLocator26.getService(ILiveGameService::class.java)
            .runFrameInference(buffer, SimpleGameRestInferCallback(continuation), SceneType10.KEY_GAP,
                shouldInfer, liveRoom?.id ?: 0L, fusionId)
    }
    CommonParams6.params?.let {

    }
    ServiceLocator26.getService(ILiveGameService::class.java)
        .updateGameStatus(result?.gameRestResult?.value, "g_broadcast_game_rest_status")
    inferring.set(false)
    callback?.onComplete()
    CoroutineLogger.recordCoroutineEnd("SimpleGameRestInferModule@e040.startInference\$1")
}
