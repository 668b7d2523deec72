/*
 * Collects the result-event flow of the immersive sheet view model through a dispatcher built from
 * this component and the code 40.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent

suspend fun StoryHighlightsComponent.storyHighlightsThirdFlowCollector() {
    TraceLogger.begin("StoryHighlightsComponent@b00f.initObserver\$1\$1\$3")
    // A null view model or flow closes the trace section before returning, so begin and end stay
    // paired on these paths.
    val vm = this.`getImmersiveSheetVm`() ?: run { TraceLogger.end("StoryHighlightsComponent@b00f.initObserver\$1\$1\$3"); return }
    val flow = vm.resultEventFlow ?: run { TraceLogger.end("StoryHighlightsComponent@b00f.initObserver\$1\$1\$3"); return }
    // The flow never completes, so collecting does not return.
    flow.collect(
        CollectorDispatcher(
            this,
            40
        ),
    )
}
