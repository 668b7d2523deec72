/*
 * Fetches the highlight collections for one aweme id through the IStoryHighlightsMyDataManager
 * service, yielding null when the service lookup returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightListForAwemeResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

/**
 * Called from storyHighlightsCollectionLoadCoroutine on the IO dispatcher, which treats a null
 * result like an empty response.
 */
suspend fun storyHighlightsCollectionFetchCoroutine(awemeId: String): StoryHighlightListForAwemeResponse? {
    TraceSection.begin("StoryHighlightsImmersiveSheetVM@f60f.loadCollectionListData\$1\$response\$1"); val result = pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.fetchHighlightsForAweme(awemeId); TraceSection.end("StoryHighlightsImmersiveSheetVM@f60f.loadCollectionListData\$1\$response\$1"); return result
}
