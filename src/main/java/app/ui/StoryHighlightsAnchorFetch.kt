/*
 * Requests a highlight's detail for its owner through the highlights service found by
 * pluggableSpi, tagged with the skylight anchor entrance. It returns null when no service is found
 * or the call throws.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService

private suspend fun StoryHighlightsAnchorComponent.storyHighlightsAnchorFetch(
    ownerId: String,
    highlightId: String
): StoryHighlightsAwemeDetailResponse? {
    TraceSection.begin("StoryHighlightsAnchorComponent@9c2e.onBind\$1\$1\$response\$1")
    val runCatching =
        runCatching {
            val highlightsService: IStoryHighlightsService? =
                IStoryHighlightsService::class.java.let {
                    pluggableSpi<IStoryHighlightsService>(it)
                }
            // The safe call yields null when no service is registered. Errors from the lookup or
            // the request are caught by runCatching, so the trace section still ends.
            highlightsService?.highlightAwemeDetail(
                userId = ownerId,
                highlightId = highlightId,
                fromTab = HighlightEntrance.SKYLIGHT_ANCHOR.value
            )
        }
    TraceSection.end("StoryHighlightsAnchorComponent@9c2e.onBind\$1\$1\$response\$1")
    return runCatching.getOrNull()
}
