/*
 * Turns bus events from the search list into item opens or navigation to the detail page. The
 * presenter registers itself with the default EventBus when constructed and stays subscribed until
 * destroy is called. Both handlers find the target item by walking the list's view tree with
 * collectItems and matching an aweme id. openDetailPage fills the event's bundle with search
 * context, picks a branch from the first aweme's feed type, and opens the route with that bundle
 * attached last.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.router.SmartRoute
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.ui.SearchList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class SearchDetailPresenter(
        val list: SearchList,
        val state: SearchListState
) : Destroyable2 {

    /**
     * Registration happens on construction, so every instance must be paired with a destroy call
     * to leave the bus.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    // Walks the view tree depth-first and collects every nested SearchItemView.
    fun collectItems(group: ViewGroup?): List<SearchItemView> {
        // Only children that are ViewGroups are visited or added, and each one's descendants land
        // in the result before the child itself.
        val views = mutableListOf<SearchItemView>()
        if (group == null) {
            return views
        }

        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                val collected = collectItems(child)
                views.addAll(collected)

                if (child is SearchItemView) {
                    views.add(child)
                }
            }
        }
        return views
    }

    /**
     * Delivered on the main thread; opens the first matching item, and does nothing when no item
     * matches.
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onLynxOpenGeneralizedMultiVideoEvent(event: LynxOpenGeneralizedMultiVideoEvent) {
        val entryAwemeId = event.entryAwemeId
        collectItems(list.mView).firstOrNull {
            it.matchesAwemeId(entryAwemeId)
        }?.openItem()
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    fun openDetailPage(event: OpenMultiVideoInnerFlowEvent) {
        val view = list.mView

        // The click impression is tracked before any early return below, so it is reported even
        // when navigation is abandoned.
        ClickImprReporter(view.context.findActivity(), view.findFragment()).track()

        val bounds = event.toDetailBundle
        val params = event.params
        // Navigation stops here when the model is missing or holds no awemes, which also keeps the
        // all[0] lookup below in range.
        val all = state.model?.awemes?.takeIf { it.isNotEmpty() } ?: return
        val awemeId = bounds.getString("id") ?: return

        val currentItem = collectItems(list.mView).firstOrNull {
            it.matchesAwemeId(awemeId)
        }
        // Sized from the matched item's view bounds; with no match it stays null and the route
        // gets no animation bundle.
        val options =
                currentItem?.view?.let { view -> create(view, view.width, view.height) }

        val searchContext: SearchContext = getCurrent().getStore().value
        // These search-context values go into the bundle, which is attached only at the end via
        // withParam(bounds).
        putParam("enter_from", searchContext.enterFrom, bounds)
        putParam("search_keyword", searchContext.searchKeyword, bounds)
        putParam("search_id", searchContext.searchId, bounds)
        putParam("key_search_type", map(searchContext.searchType), bounds)

        SmartRoute(list.mView.context.findActivity())
                .withUrl("//aweme/detail")
                .withBundleAnimation(options?.toBundle())
                .withParam("activity_has_activity_options", true)
                .withParam("feed_param_extra", hashMapOf("token_type" to "tt_trendingcontent"))
                .apply {
                    // cid is forwarded only when present and non-empty.
                    if (!params["cid"].isNullOrEmpty()) {
                        withParam("cid", params["cid"])
                    }

                    withParam("search_detail", SpeedFeatureGate.getSecondaryValue())

                    // The first aweme's feed type picks the branch. The list is known to be
                    // non-empty here.
                    when (val feedType = all[0].getSearchFeedType()) {
                        "SearchHotSpot" -> {
                            EventBus2.post(SearchHotSpotEvent(all, awemeId))
                            // Feed type 71 is written into the bundle before it is attached below.
                            bounds.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 71)
                            withParam("video_from", "from_search_mix")
                        }

                        "search_horizontal_tab_lynx" -> {
                            // The selected index and the bundle's feed type share the value 74.
                            FeedViewModelHolder.selectedIndex = 74
                            bounds.putInt("com.ss.android.ugc.aweme.intent.extra.FEED_TYPE", 74)
                            withParam("video_from", "from_search_activity")
                            // Each reported field takes the event param first, then for keyword
                            // and type the bundle entry, and finally an empty string.
                            EventTypeChecker.report(
                                    linkedMapOf(
                                            "activity_keyword" to (params["activity_keyword"] ?: ""),
                                            "video_card_type" to (params["video_card_type"] ?: ""),
                                            "search_id" to (params["search_id"] ?: ""),
                                            "search_keyword" to (params["search_keyword"]
                                                    ?: bounds.getString("search_keyword") ?: ""),
                                            "search_type" to (params["search_type"]
                                                    ?: bounds.getString("key_search_type") ?: ""),
                                            "search_result_id" to (params["search_result_id"]
                                                    ?: "")
                                    ),
                                    false
                            )
                        }

                        else -> {
                            // The provider is set from the container found for the list view, or
                            // null when none is found.
                            FeedDataSink.setProvider(
                                    FeedDataSink.findContainerProvider(list.mView)
                                            ?.container
                            )

                            val searchAwemeModel = SearchAwemeModel()
                            searchAwemeModel.setAwemes(all)
                            // The feed id comes from the aweme at index 0, and the index falls
                            // back to "0" when the list view yields no text.
                            searchAwemeModel.feedId = getAt(0, all)?.getFeedId()
                            searchAwemeModel.index =
                                    FeedDataSink.getIndexText(list.mView) ?: "0"
                            searchAwemeModel.awemeId = awemeId
                            searchAwemeModel.needRequest = false
                            FeedViewModelHolder.feedViewModel = searchAwemeModel
                            withParam("video_from", "from_search_ad_no_request")
                        }
                    }
                }.apply {
                    // This second apply runs after the branch, so the bundle handed over here
                    // already carries any feed type set above.
                    currentItem?.openItem()
                    withParam(bounds)
                }.open()
    }
}
