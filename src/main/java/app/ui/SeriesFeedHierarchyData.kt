/*
 * Bundles the host action listener with an optional feed view holder.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder

data class SeriesFeedHierarchyData(
    val hostAbility: SeriesActionListener,
    val feedListViewHolder: SeriesFeedViewHolder?
) : ChannelSource
