/*
 * Re-sorts a pod's awemes with SkylightAwemeComparator and returns a copy holding the new order,
 * or null when re-ranking is off or the order is unchanged. The view model's trigger flag and time
 * are set before the comparison, so they mark a triggered re-rank even when no pod is returned.
 */
package app.ui

import app.comparators.SkylightAwemeComparator
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

public class SkylightPodUpdater : TopListCombineFactory {

    override fun combineTopList(
        reRankSource: String?,
        pod: InboxHorizontalTopListCombinePod?,
        shouldReRank: Boolean,
        viewModel: SkylightListViewModel
    ): InboxHorizontalTopListCombinePod? {
        // With re-ranking off, the trigger flag is cleared and null is returned for no update.
        if (!shouldReRank) {
            viewModel.reRankTriggered = false
            return null
        }
        viewModel.reRankTriggered = true
        viewModel.reRankTriggerTime = System.currentTimeMillis()
        val sortedAwemes = pod?.storyGetFeedByPageResponse?.awemes
            ?.sortedWith(SkylightAwemeComparator(this, reRankSource, 0))
        val originalAwemes = pod?.storyGetFeedByPageResponse?.awemes ?: emptyList()
        val newAwemes = sortedAwemes ?: emptyList()
        // Nothing to update when the re-ranked order is the same as the current one
        val originalIds = originalAwemes.asSequence().map { it.aid }.iterator()
        val newIds = newAwemes.asSequence().map { it.aid }.iterator()
        // Steps both id sequences together: equal length with all ids matching returns null, while
        // a length mismatch or the first differing id, e.g. [a,b] against [b,a], falls through to
        // build the copy.
        while (true) {
            if (!originalIds.hasNext() || !newIds.hasNext()) {
                if (!originalIds.hasNext() && !newIds.hasNext()) {
                    return null
                }
                break
            }
            if (originalIds.next() != newIds.next()) {
                break
            }
        }
        val reorderedAwemes = if (sortedAwemes != null) ArrayList(sortedAwemes) else ArrayList<Aweme>()
        val source = reRankSource ?: ""
        if (pod == null) {
            return null
        }
        val updatedResponse = pod.storyGetFeedByPageResponse?.copy(awemes = reorderedAwemes)
        // Each re-rank increments reRankSequence, e.g. 3 becomes 4.
        return pod.copy(
            storyGetFeedByPageResponse = updatedResponse,
            reRankSequence = pod.reRankSequence + 1,
            reRankType = ReRankTrigger.EXIT_DETAIL.type,
            reRankSource = source
        )
    }

}
