/*
 * Feeds the sheet fragment's view model state into the cover holder through an EmitCollector.
 * Collection restarts each time the fragment's view lifecycle reaches STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import Y.EmitCollector
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCreationSheetFragment

object StoryHighlightsSheetInitObserversJob {
    suspend fun initObservers(fragment: StoryHighlightsCreationSheetFragment, holder: HighlightsCoverHolder) {
        TraceLogger.begin("StoryHighlightsCreationSheetFragment@2006.initObservers$1")
        // Using viewLifecycleOwner ties collection to the fragment's view rather than the fragment
        // itself.
        val owner = fragment.viewLifecycleOwner
        val state = Lifecycle.State.STARTED
        owner.repeatOnLifecycle(state) {
            TraceLogger.begin("StoryHighlightsCreationSheetFragment@2006.initObservers$1$1")
            // Collecting this flow never completes; it is cancelled when the lifecycle drops below STARTED.
            fragment.viewModel.stateFlow.collect(EmitCollector(holder, fragment, 21))
        }
        // repeatOnLifecycle only returns once the view lifecycle is destroyed, so this end trace
        // runs only then.
        TraceLogger.end("StoryHighlightsCreationSheetFragment@2006.initObservers$1")
    }
}
