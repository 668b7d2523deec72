/*
 * Returns a coroutine block that calls requestDeleteAll on the story highlights data manager
 * between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.CoroutineScope

internal fun storyHighlightBannerCloseJob(): suspend CoroutineScope.() -> Unit = {
   MethodTrace.begin("StoryHighlightsMyProfileVM@d17b.onBannerCloseClick\$1")
   pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.requestDeleteAll()
   MethodTrace.end("StoryHighlightsMyProfileVM@d17b.onBannerCloseClick\$1")
}
