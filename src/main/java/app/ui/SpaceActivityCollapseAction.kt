/*
 * Collapses a feed item's content view. When the item is a post with an activity, it also reports
 * a click on the activity message with the indicator's activity count.
 */
package app.ui

import android.view.ViewGroup

class SpaceActivityCollapseAction(
    val holder: SubSpaceFeedViewHolder,
    val dataSource: FeedItem?,
    val feedPost: SpaceFeedPost,
    val indicatorHolder: ActivityIndicatorState
) : () -> Unit {
    override fun invoke() {
        // Collapse the view by zeroing its height.
        val view = holder.contentView
        val layoutParams = view.getLayoutParams() as ViewGroup.LayoutParams
        layoutParams.height = 0
        view.setLayoutParams(layoutParams)
        // The nullable cast passes null through but throws for a non-null item of another type.
        val post = dataSource as SpaceFeedPost?
        if (post != null && post.hasActivity) {
            val author = feedPost.author
            val idStr = author?.idStr ?: ""
            val sectionTitle = post.sectionTitle ?: ""
            val indicator = indicatorHolder.indicator
            // A missing author, title or indicator falls back to an empty string or a count of 0.
            reportActivityMessage(indicator?.spaceActivityInfoList?.size ?: 0, "click", idStr, sectionTitle)
        }
    }
}
