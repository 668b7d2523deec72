/*
 * Collects the immersive sheet view model's shared events through a dispatcher built from this
 * component and the code 42. A null view model or flow skips collection.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent

suspend fun StoryHighlightsComponent.storyHighlightsFifthFlowCollector() {
    TraceLogger.begin("StoryHighlightsComponent@b00f.initObserver\$1\$1\$5")
    val vm = this.`getImmersiveSheetVm`()
    vm?.sharedEventsFlow?.collect(
        CollectorDispatcher(
            this,
            42
        ),
    )
    TraceLogger.end("StoryHighlightsComponent@b00f.initObserver\$1\$1\$5")
}
