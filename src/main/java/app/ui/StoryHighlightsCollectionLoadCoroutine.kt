/*
 * Loads a view model's highlight collections on the IO dispatcher and either publishes them to
 * collectionsLiveData or signals emptyEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import kotlinx.coroutines.withContext

suspend fun storyHighlightsCollectionLoadCoroutine(vm: StoryHighlightsImmersiveSheetVM, awemeId: String) {
    TraceSection.begin("StoryHighlightsImmersiveSheetVM@f60f.loadCollectionListData\$1"); val response = withContext(Dispatchers2.ioDispatcher) { storyHighlightsCollectionFetchCoroutine(awemeId) }
    // Null and empty responses both take the emptyEvent path, so collectionsLiveData keeps its
    // previous value in that case.
    if (response == null || response.isEmpty()) vm.emptyEvent.emit(Unit) else vm.collectionsLiveData.setValue(response); TraceSection.end("StoryHighlightsImmersiveSheetVM@f60f.loadCollectionListData\$1")
}
