/*
 * Runs StoryHighlightsSheetObserver each time the fragment's view lifecycle reaches STARTED,
 * inside a trace section. repeatOnLifecycle cancels it when the view drops below STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment

/* compiled from: StoryHighlightsCollectionListSheetFragment.kt */
@Suppress("CanBeParameter", "unused")
class StoryHighlightsObserveLifecycle(
    private val fragment: StoryHighlightsCollectionListSheetFragment,
    private val binding: FragmentCollectionListBinding
) {
    suspend operator fun invoke() {
        TraceSection.begin("StoryHighlightsCollectionListSheetFragment@474d.initObservers$1")
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            StoryHighlightsSheetObserver(fragment, binding, null)
        )
        // This runs only after repeatOnLifecycle returns, once the view lifecycle is destroyed.
        TraceSection.end("StoryHighlightsCollectionListSheetFragment@474d.initObservers$1")
    }
}
