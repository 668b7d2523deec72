/*
 * Fetches tags for the model's task when the model and its task id are present. It then binds the
 * fallback failure view on the main dispatcher with those tags or null, all between begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFailViewContinuation4(
    model: AIGCSocialModel?,
    slot: AITheaterSocialGeneratingReusedUISlot,
    first: String?,
    n: Long?
) {
    TraceLogger.begin("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView\$4")
    val t = model?.let { m ->
        m.taskId.takeIf { it != null }?.let { id ->
            AigcServices.aiCreateService.fetchTags(id)
        }
    }
    withContext(Dispatchers.Main) {
        bindFailFallbackView(model, t, slot, first, n)
    }
    TraceLogger.end("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView\$4")
}
