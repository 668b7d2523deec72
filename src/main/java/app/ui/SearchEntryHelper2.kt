/*
 * Opens the search page from the feed search box. It logs the click, then stops in compact or lite
 * mode or under a family pairing restriction. Otherwise it logs a blank page entry and routes to
 * "//search" with fixed entry parameters and the current video's state flags.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isCommentClicked
import com.ss.android.ugc.aweme.feed.model.isForwardClicked
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS49S1000000_4

object SearchEntryHelper2 {

    /**
     * 从 Feed 页点击搜索框 → 拼装参数 → 打开搜索
     */
    fun openSearchFromFeed(view: View, aweme: Aweme?) {
        // 埋点：搜索框点击
        JsonRequestLauncher.launchJsonRequest("feed_search_box_click", AwS49S1000000_4(0))

        // This check runs after the click event is already sent, so a click is logged even when no
        // page opens.
        val context = view.context ?: return

        // 检查是否受限制
        if (AdEventTracker.resolve(context, null).isCompactMode() ||
            AdEventTracker.resolve(context, null).isLiteMode()) {
            // Returns silently here, unlike the restricted case below, which shows a toast.
            return
        }

        if (ComplianceServiceProvider.getFamilyPairingService().isRestricted()) {
            val toast = ToastBuilder6(view)
            toast.setText(R.string.it9)
            toast.show()
            return
        }

        val routeContext = view.context ?: return

        // 获取空白页 ID
        val blankPageId = SearchServiceDelegate.tracker.getBlankPageId()

        // 埋点：使用 lambda 构建事件
        JsonRequestLauncher.launchJsonRequest("enter_search_blankpage", SearchBlankPageEvent2(blankPageId))

        // 构建搜索页路由参数
        val builder = SmartRouter.buildRoute(routeContext, "//search")
        // Without a video, group_id is an empty string and every feed flag below falls back to
        // false.
        val aid = aweme?.getAid() ?: ""
        builder.withParam("group_id", aid)
        builder.withParam("in_single_stack", true)
        // Entry source and method are fixed, so every launch from here reports homepage_hot and
        // click_feed_searchbox.
        builder.withParam("enter_from", "homepage_hot")
        builder.withParam("enter_method", "click_feed_searchbox")
        builder.withParam("set_hint_by_sug_word", false)
        builder.withParam("blankpage_enter_from", "homepage_hot")
        builder.withParam("blankpage_enter_method", "enter")
        // The blank page id is passed only when the tracker returns one.
        if (blankPageId != null) {
            builder.withParam("enter_blank_page_id", blankPageId)
        }
        builder.withParam("is_from_video", 1)
        builder.withParam("search_type", "general")
        builder.withParam("back_flag", 1)

        // Aweme 状态参数
        val isLike = aweme?.isLike() ?: false
        builder.withParam("is_feed_liked", isLike)

        val isCollected = aweme?.let { isCollected(it) } ?: false
        builder.withParam("is_feed_collected", isCollected)

        val isCommentClicked = aweme?.let { isCommentClicked(it) } ?: false
        builder.withParam("is_feed_comment_clicked", isCommentClicked)

        val isForwardClicked = aweme?.let { isForwardClicked(it) } ?: false
        builder.withParam("is_feed_forward_clicked", isForwardClicked)

        // Nothing navigates until open() runs, after all parameters are set.
        builder.open()
    }
}
