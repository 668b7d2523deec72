/*
 * Asks the plugged-in data manager to delete a highlight. It then gives the response, service,
 * callback and fragment to a lambda that runs with the IO dispatcher.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl

suspend inline fun storyHighlightsDeleteActionCoroutine(
  highlightId: String?,
  service: StoryHighlightsImmersiveActionServiceImpl,
  noinline callback: () -> Unit,
  fragment: Fragment
) {
    TraceLogger.begin("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet\$actionSheet\$4\$1\$1")
    val manager = pluggableSpi(IStoryHighlightsMyDataManager::class.java)
    // A null id is sent as an empty string; with no manager, response is null.
    val response = manager?.deleteHighlight(highlightId.orEmpty())
    // The lambda is started even when response is null.
    CoroutineLauncher6.runOn(IoDispatcher.ioDispatcher, ImmersiveDeleteHighlightLambda(response, service, callback, fragment))
    TraceLogger.end("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet\$actionSheet\$4\$1\$1")
}
