/*
 * Looks up the highlights data service and forwards its selected-highlight flow into a dispatcher
 * bound to the feed view model.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryHighlightsFeedViewModel
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

internal suspend fun StoryHighlightsFeedLoader(viewModel: StoryHighlightsFeedViewModel) {
    TraceLogger.startTrace("StoryHighlightsFeedViewModel@402.<init>\$1")
    val highlightsService = pluggableSpi(IStoryHighlightsMyDataManager::class.java)
    // Without that service there is nothing to collect, so the loader closes the trace and
    // returns.
    if (highlightsService == null) {
        TraceLogger.stopTrace("StoryHighlightsFeedViewModel@402.<init>\$1")
        return
    }
    // Collection suspends here, and the trace stops only after the flow completes.
    FlowUtils.asFlow(highlightsService.getSelectedHighlightFlow()).collect(CollectorDispatcher(viewModel, 9))
    TraceLogger.stopTrace("StoryHighlightsFeedViewModel@402.<init>\$1")
}
