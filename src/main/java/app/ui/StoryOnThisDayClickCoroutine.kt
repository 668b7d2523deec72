/*
 * Handles a click on the on-this-day inbox cell. It first asks the avatar service to download the
 * text font using the cell view's context. It then loads cover URLs for indices 0 and 1 of the
 * awemes list in two async jobs. After waiting on both inside the timeout helper, it clears the
 * cell's loading flag and calls onEntranceClicked. Trace markers bracket the whole body and each
 * job.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.story.inbox.view.StoryOnThisDayInboxCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Coroutine lambda from StoryOnThisDayInboxCell.onItemViewClick
 */
class StoryOnThisDayClickCoroutine(
    private val cell: StoryOnThisDayInboxCell,
    private val awemes: List<Aweme>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        TraceLogger.begin("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1")
        ServiceManager.get().getService(IExternalService::class.java).avatarService().downloadTextFont(cell.itemView.context)
        // Both loads run in parallel and are awaited for at most 500 ms
        val job1 = coroutineScope.async {
            TraceLogger.begin("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$job1\$1")
            // Both jobs read the same awemes list and differ only in the index passed.
            StoryOnThisDayInboxCell.loadCoverUrl(0, awemes)
            TraceLogger.end("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$job1\$1")
        }
        val job2 = coroutineScope.async {
            TraceLogger.begin("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$job2\$1")
            StoryOnThisDayInboxCell.loadCoverUrl(1, awemes)
            TraceLogger.end("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$job2\$1")
        }
        TimeoutHelper.runWithTimeout(500L) {
            TraceLogger.begin("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$1")
            AwaitAll.awaitAll(arrayOf(job1, job2))
            TraceLogger.end("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1\$1")
        }
        // Loading is cleared before onEntranceClicked, so the cell has already left its loading
        // state when the entrance handling runs.
        cell.loading = false
        // onEntranceClicked
        cell.onEntranceClicked()
        TraceLogger.end("StoryOnThisDayInboxCell@e45c.onItemViewClick\$1\$1")
    }
}
