/*
 * Asks the creation activity's view model to refresh the cover bitmap for the given collection.
 * The activity itself is passed along too, and the call is wrapped in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationActivity
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

object StoryHighlightsCollectionCreateTask {
    suspend fun createCollection(activity: StoryHighlightsCreationActivity, collection: StoryHighlightCollection) {
        TraceLogger.begin("StoryHighlightsCreationActivity@a09a.onCreate$1$1")
        // The view model is taken from the activity, so both calls act on the same activity.
        val vm: StoryHighlightsCreationVM = activity.viewModel
        vm.refreshCoverBitmap(activity, collection)
        TraceLogger.end("StoryHighlightsCreationActivity@a09a.onCreate$1$1")
    }
}
