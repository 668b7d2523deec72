/*
 * Returns a coroutine block that fetches a highlight cover for the given ids from the story
 * highlights data manager and yields it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.CoroutineScope

internal fun storyHighlightReportJob(highlightId: String, ownerId: String): suspend CoroutineScope.() -> Any? = {
   MethodTrace.begin("StoryHighlightsOtherProfileVM@6f17.onReportClicked\$2")
   val result = pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.fetchHighlightCover(highlightId, ownerId)
   MethodTrace.end("StoryHighlightsOtherProfileVM@6f17.onReportClicked\$2")
   result
}
