/*
 * Fetches a highlight's detail for the IM SDK through the highlights service found by
 * pluggableSpi, tagged with the DM card entrance. It returns null rather than throwing when the
 * service is missing or the call fails.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightsAwemeDetailResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService

suspend fun StoryIMSdkImpl.storyIMSdkHighlightFetch(
    ownerId: String,
    highlightId: String
): StoryHighlightsAwemeDetailResponse? {
    TraceSection.begin("StoryIMHelper@3728.enterHighlightStoryPlayer\$1\$response\$1")
    val runCatching =
        runCatching {
            val highlightsService: IStoryHighlightsService? =
                IStoryHighlightsService::class.java.let {
                    pluggableSpi<IStoryHighlightsService>(it)
                }
            // Uses the same DM card entrance as the IM helper's fetch, so both paths report the
            // same source tab.
            highlightsService?.highlightAwemeDetail(
                userId = ownerId, highlightId = highlightId,
                fromTab = HighlightEntrance.DM_CARD.value
            )
        }
    TraceSection.end("StoryIMHelper@3728.enterHighlightStoryPlayer\$1\$response\$1")
    return runCatching.getOrNull()
}
