/*
 * Shows the search-word comment panel only when the first available top-bar component for the item
 * is the search biz type, the support flag is on, and the search top-bar key matches the key
 * cached for this item id. Rendering binds the view model to a FrameLayout.
 */
package app.ui

import android.widget.FrameLayout
import android.view.ViewGroup

class SearchCommentPanelHandler : PanelRule2 {
    override fun isEligible(params: FeedCellContextHolder): Boolean {
        // Null when the activity is gone or is not a HostActivity; it is passed to the component
        // lookup as is.
        val hostActivity = params.activityRef.get() as? HostActivity
        params.run {
            val commentTopBarComponent =
                CommentTopBarManager.findAvailableComponent(
                    hostActivity,
                    presenter.aweme,
                    presenter.eventType,
                    null,
                    isFirst = true
                )
            val bizType = commentTopBarComponent?.bizType
            val currentIsSearch =
                TitlePanelSupportSearchWordFlag.isEnable() &&
                bizType == CommentBizType.SEARCH.value
            if (!currentIsSearch) return false
            val commentTopBarKey =
                CommentTopBarManager.getKeyForBizType(CommentBizType.SEARCH.value) ?: return false
            val aid = presenter.aweme?.aid
            // With the cache disabled or no entry for the aid, recentKey is null. Because
            // commentTopBarKey is non-null here, the item is then not eligible.
            val recentKey = if (RecentItemCache.isEnabled) RecentItemCache.items[aid]?.key else null
            return commentTopBarKey == recentKey &&
                    CommentTopBarManager.findComponentByBizType(
                        presenter.aweme,
                        bizType
                    ) != null
        }
    }

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        val layout = group as FrameLayout
        val fragment = panelContext.fragment
        fragment.repeatObsOnLifecycle2AndSub { combineSearchCommentPanelVM(layout, fragment) }
    }
}
