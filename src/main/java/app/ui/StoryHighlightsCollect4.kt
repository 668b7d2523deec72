/*
 * Collects the view model's attached state into a CollectorDispatcher built from the fragment and
 * 64. invoke suspends until that collect returns.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment

/* compiled from: StoryHighlightsCollectionListSheetFragment.kt */
@Suppress("CanBeParameter", "unused")
class StoryHighlightsCollect4(private val fragment: StoryHighlightsCollectionListSheetFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.attached.collect(CollectorDispatcher(fragment, 64))
    }
}
