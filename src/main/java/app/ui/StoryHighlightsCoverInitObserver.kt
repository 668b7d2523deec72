/*
 * Ties StoryHighlightsCoverCollector to the owner's lifecycle, so cover updates are collected only
 * while the owner is at least STARTED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.left.StoryHighlightsCoverComponent
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

internal class StoryHighlightsCoverInitObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val myDataManager: IStoryHighlightsMyDataManager,
    private val component: StoryHighlightsCoverComponent,
) {
    suspend operator fun invoke() {
        TraceLogger.beginSection("StoryHighlightsCoverComponent@29f3.initObserver\$1")
        // repeatOnLifecycle builds a new collector on each entry to STARTED and cancels it below
        // STARTED. The call returns only when the lifecycle is destroyed, so endSection runs then.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { StoryHighlightsCoverCollector(myDataManager = myDataManager, component = component).invoke() }
        TraceLogger.endSection("StoryHighlightsCoverComponent@29f3.initObserver\$1")
    }
}
