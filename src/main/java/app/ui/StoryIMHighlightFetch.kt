/*
 * Fetches a highlight's detail for the IM helper through the highlights service found by
 * pluggableSpi, tagged with the DM card entrance. A missing service or any thrown error gives
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService

suspend fun StoryIMHelper.storyIMHighlightFetch(
    ownerId: String,
    highlightId: String
): StoryHighlightsAwemeDetailResponse? {
    TraceSection.begin("StoryIMHelper@6be4.enterHighlightStoryPlayer\$1\$response\$1")
    val runCatching =
        runCatching {
            val highlightsService: IStoryHighlightsService? =
                IStoryHighlightsService::class.java.let {
                    pluggableSpi<IStoryHighlightsService>(it)
                }
            highlightsService?.highlightAwemeDetail(
                userId = ownerId, highlightId = highlightId,
                fromTab = HighlightEntrance.DM_CARD.value
            )
        }
    TraceSection.end("StoryIMHelper@6be4.enterHighlightStoryPlayer\$1\$response\$1")
    // Null covers both a missing service and a failed request, so callers cannot tell the two
    // cases apart.
    return runCatching.getOrNull()
}
