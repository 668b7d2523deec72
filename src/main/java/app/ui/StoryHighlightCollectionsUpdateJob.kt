/*
 * Returns a coroutine block that hands the given collection list to the story highlights data
 * manager through setCollections, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.CoroutineScope

internal fun storyHighlightCollectionsUpdateJob(list: List<StoryHighlightCollection>): suspend CoroutineScope.() -> Unit = {
   MethodTrace.begin("StoryHighlightsMyProfileVM@d17b.updateCollectionListData\$1")
   pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.setCollections(list)
   MethodTrace.end("StoryHighlightsMyProfileVM@d17b.updateCollectionListData\$1")
}
