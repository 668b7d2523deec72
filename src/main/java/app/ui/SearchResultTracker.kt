/*
 * Sends a search-result event each time the listener's onShow fires. It skips the event when the
 * result ID equals the one held in a shared box, so the same result is not reported twice in a
 * row.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class SearchResultTracker(
    val viewPagerAbility: IViewPagerComponentAbility,
    val searchParams: Map<String, String>,
    val lastResultId: ValueBox<String?>,
    val keyword: String
) : BaseHideListener() {
    override fun onShow() {
        // The current pager item's aid is used first. The search_result_id param is the fallback
        // when there is no current item or its aid is null.
        val aweme = viewPagerAbility.getCurrentAweme()?.getAid() ?: searchParams["search_result_id"]

        // A null ID also matches a stored null.
        if (lastResultId.element == aweme) {
            // 相同结果无需重复上报
            return
        }
        // The ID is stored before sending, so the next onShow with the same ID returns early.
        lastResultId.element = aweme

        SearchEventBuilder().putParam(
            "search_id",
            searchParams["search_id"]
        )
            .putParam(
                "search_keyword",
                searchParams["search_keyword"]
            )
            .setKeyword(keyword).putExtra("search_result_id", aweme).send()
    }
}
