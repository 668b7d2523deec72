/*
 * Deletes one selected story by calling the delete API, removing the story from the linked feed
 * view model if there is one, updating the gallery state and then running a callback on the main
 * thread. A failure at any step skips the steps after it and is logged instead of thrown.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.api.FeedActionApi
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryGalleryListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun storyGalleryDeleteSelected(
    key: String,
    viewModel: StoryGalleryListViewModel,
    result: String,
    function0: Function0<Unit>
) {
    TraceLogger.begin("StoryGalleryListViewModel@2caf.deleteSelectedStory\$1")
    val error = runCatching {
        FeedActionApi.delete(key)
        viewModel.storyFeedViewModel?.let {
            SubscribeHelper.subscribe(StoryFeedViewModel.removeStory(it, result, key))
        }
        viewModel.setState { viewModel.stateAfterDelete(this) }
        // The callback runs only after every earlier step has succeeded.
        withContext(Dispatchers.Main) { function0() }
    }.exceptionOrNull()
    if (error != null) {
        StoryLogger.error("StoryGalleryCoverListVM", "delete " + key + " fail", error)
    }
    TraceLogger.end("StoryGalleryListViewModel@2caf.deleteSelectedStory\$1")
}
