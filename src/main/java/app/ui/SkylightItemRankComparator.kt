/*
 * Orders entity ids by the rank the merger gives their matching item in the pod's mix-rank
 * skylight data; ids with no matching item get Int.MAX_VALUE.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod

class SkylightItemRankComparator<T>(
    val mixRankSkylightPod: InboxHorizontalTopListCombinePod?,
    val skylightMerger: SkylightPodMerger,
    val intoInboxTap: String?
) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val skylightData = mixRankSkylightPod?.mixRankSkylightData
        val skylightItem1P = skylightData?.skylightItems?.firstOrNull { it.entityId == first }
        val skylightItem2P = skylightData?.skylightItems?.firstOrNull { it.entityId == second }
        // A null tap is ranked as an empty string.
        val skylightItem1Rank = skylightItem1P?.let { skylightMerger.rankOf(it, intoInboxTap ?: "") } ?: Int.MAX_VALUE
        val skylightItem2Rank = skylightItem2P?.let { skylightMerger.rankOf(it, intoInboxTap ?: "") } ?: Int.MAX_VALUE
        // compareValues, not subtraction, keeps MAX_VALUE ranks from overflowing.
        return compareValues(skylightItem1Rank, skylightItem2Rank)
    }

}
