/*
 * Collects the view model's paging state into a CollectorDispatcher built from the fragment and
 * 62. invoke suspends until that collect returns.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment

/* compiled from: StoryHighlightsCollectionListSheetFragment.kt */
@Suppress("CanBeParameter", "unused")
class StoryHighlightsCollect2(private val fragment: StoryHighlightsCollectionListSheetFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.pagingState.collect(CollectorDispatcher(fragment, 62))
    }
}
