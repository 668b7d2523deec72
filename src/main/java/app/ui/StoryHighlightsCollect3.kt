/*
 * Collects the view model's loading state into a CollectorDispatcher built from the fragment and
 * 63. invoke suspends until that collect returns.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment

/* compiled from: StoryHighlightsCollectionListSheetFragment.kt */
@Suppress("CanBeParameter", "unused")
class StoryHighlightsCollect3(private val fragment: StoryHighlightsCollectionListSheetFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.loadingState.collect(CollectorDispatcher(fragment, 63))
    }
}
