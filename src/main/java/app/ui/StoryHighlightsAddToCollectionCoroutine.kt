/*
 * Emits one Unit on the view model's addToCollectionChannel to signal an add-to-collection action,
 * inside trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM

suspend fun storyHighlightsAddToCollectionCoroutine(vm: StoryHighlightsImmersiveSheetVM) {
    TraceSection.begin("StoryHighlightsImmersiveSheetVM@f60f.onAddToCollection\$1"); vm.addToCollectionChannel.emit(Unit); TraceSection.end("StoryHighlightsImmersiveSheetVM@f60f.onAddToCollection\$1")
}
