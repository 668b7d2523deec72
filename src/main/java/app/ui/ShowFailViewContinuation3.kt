/*
 * Between trace markers, fetches tags for the model's task when both the model and its task id
 * exist, suspending in the caller's context. It then switches to the main dispatcher to bind the
 * failure view with those tags, or with null otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialGeneratingReusedUISlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showFailViewContinuation3(
    model: AIGCSocialModel?,
    slot: AITheaterSocialGeneratingReusedUISlot,
    first: String?,
    n: Long?
) {
    TraceLogger.begin("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView\$3")
    val cameoModel = model?.let { m ->
        m.taskId.takeIf { it != null }?.let { id ->
            AigcServices.aiCreateService.fetchTags(id)
        }
    }
    withContext(Dispatchers.Main) {
        bindFailView(model, cameoModel, slot, first, n)
    }
    TraceLogger.end("AITheaterSocialGeneratingReusedUISlot@aa9e.showFailView\$3")
}
