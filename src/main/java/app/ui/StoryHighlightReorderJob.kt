/*
 * Returns a coroutine block that calls removeAwemeFromHighlight with the given highlight and owner
 * ids on the story highlights data manager.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.CoroutineScope

internal fun storyHighlightReorderJob(highlightId: String, ownerId: String): suspend CoroutineScope.() -> Unit = {
   MethodTrace.begin("StoryHighlightsMyProfileVM@d17b.onItemReorder\$1")
   pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.removeAwemeFromHighlight(highlightId, ownerId)
   MethodTrace.end("StoryHighlightsMyProfileVM@d17b.onItemReorder\$1")
}
