/*
 * Polls the fragment's view model for fresh draft data while the fragment's view is started. The
 * lifecycle-bound loop runs on the work dispatcher, and nested trace sections mark each level.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import shared.AppDispatchers
import shared.StoryThoughtDraftViews
import app.ui.TraceLogger

class StoryThoughtDraftLifecycleJob(
    val fragment: StoryThoughtDraftFragment,
    val views: StoryThoughtDraftViews,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers$4")
        // repeatOnLifecycle starts the block each time the view lifecycle reaches STARTED, cancels
        // it when the lifecycle drops below STARTED, and returns only once that lifecycle is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers$4$1")
            // Each started period's polling and refresh calls run on the work dispatcher, not on
            // the dispatcher the lifecycle block was launched on.
            withContext(AppDispatchers.workDispatcher) {
                TraceLogger.begin("StoryThoughtDraftFragment@1bfb.initObservers$4$1$1")
                // Refresh the draft every 3 seconds while the view is at least STARTED.
                while (isActive) {
                    // Waiting before refreshing means the first refresh comes three seconds after
                    // each restart, not at once; delay is also where a cancellation from leaving
                    // STARTED takes effect.
                    delay(3000L)
                    // The context is read from the content view on every pass, so views must hold
                    // its content view for as long as this loop runs.
                    fragment.viewModel.refresh(views.contentView.context)
                }
                TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers$4$1$1")
            }
            TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers$4$1")
        }
        TraceLogger.end("StoryThoughtDraftFragment@1bfb.initObservers$4")
    }
}
