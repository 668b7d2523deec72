/*
 * Collects the view model's items into an EmitCollector built from the binding, the fragment and
 * 20. invoke returns only once that suspending collect does.
 */
package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment

/* compiled from: StoryHighlightsCollectionListSheetFragment.kt */
@Suppress("CanBeParameter", "unused")
class StoryHighlightsCollect1(
    private val fragment: StoryHighlightsCollectionListSheetFragment,
    private val binding: FragmentCollectionListBinding
) {
    suspend operator fun invoke() {
        fragment.viewModel.items.collect(EmitCollector(binding, fragment, 20))
    }
}
