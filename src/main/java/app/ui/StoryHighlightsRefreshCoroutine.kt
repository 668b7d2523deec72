/*
 * Emits one Unit on the view model's flow within a trace section, suspending until the flow
 * accepts it, so that its collectors are notified.
 */
package app.ui

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM

class StoryHighlightsRefreshCoroutine(private val vm: StoryHighlightsImmersiveSheetVM) {
    suspend fun invokeSuspend() {
        TraceSection.begin("StoryHighlightsImmersiveSheetVM@f60f.refreshStoryComponents$1")
        vm.flow.emit(Unit)
        TraceSection.end("StoryHighlightsImmersiveSheetVM@f60f.refreshStoryComponents$1")
    }
}
