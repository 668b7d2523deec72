/*
 * Collects the data manager's update channel and drives the story highlights cover component.
 * Success results bind their value, and Failure results switch the component to its load-failed
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left.StoryHighlightsCoverComponent
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

internal class StoryHighlightsCoverCollector(
    private val myDataManager: IStoryHighlightsMyDataManager,
    private val component: StoryHighlightsCoverComponent,
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("StoryHighlightsCoverComponent@29f3.initObserver\$1\$1")
        // The channel never completes, so collecting does not return.
        myDataManager.updateChannel.collect { result ->
            if (result is Success) {
                component.bindData(result.value)
            } else if (result is Failure) {
                component.updateLoadFail()
            }
        }
    }
}
