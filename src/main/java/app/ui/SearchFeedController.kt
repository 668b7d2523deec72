package app.ui

import Y.ActionConsumer4
import Y.MultiCallbackConsumer2

import com.bytedance.android.feed.api.FeedApi
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchResponse
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchStruct
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AFwS180S0000000_6

class SearchFeedController(val source: FeedView2<LiveSearchStruct>) {
    val feedPager: FeedPager2
    var hasMore = false

    init {
        feedPager = FeedPager2(SearchFeedCallback(this))
    }

    var keyword = ""
    var initial = true
    var loadDisposable: RxDisposable? = null
    var searchResponse: LiveSearchResponse? = null
    var searchType = "normal_search"
    var sourceTag = ""

    var lastLoadTime = 0L
    var requestTime: Long = 0

    val stateHolder = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(434))

    fun loadFeed(str: String, isLoadMore: Boolean) {
        val pager = feedPager
        val preSearchId = sourceTag
        val type = searchType
        if (!isLoadMore) {
            pager.feedExtra = null
        }
        val extra = pager.feedExtra
        var started = true
        if (extra != null && !extra.hasMore || pager.isLoading) {
            started = false
        } else {
            val maxTime: Long
            val requestType: String
            if (extra != null) {
                maxTime = extra.maxTime
                requestType = if (extra.maxTime != 0L) "drawer_loadmore" else "drawer_refresh"
            } else {
                maxTime = 0L
                requestType = "drawer_refresh"
            }
            // Use the first drawer tab's url, or the default feed url when there is none
            val tabs = DrawerTabManager.getInstance().getTabs()
            var url: String? = null
            if (tabs != null && tabs.size > 0) {
                url = ListProtector.get(tabs, 0).url
            }
            if (url == null || url.isBlank()) {
                url = "/webcast/feed/?content_type=0&channel_id=96"
            }
            LiveServiceClient.getInstance()
            val request = LiveServiceClient.getService(FeedApi::class.java)
                .feed(url, maxTime, requestType, LinkedHashMap())
                .compose(FeedResponseHandler.TRANSFORMER)
                .doOnNext(ActionConsumer4(pager, 269))
            pager.isLoading = true
            pager.disposable = request.subscribeOn(RxSchedulers.io())
                .observeOn(MainThreadScheduler.get())
                .subscribe(
                    SearchFeedConsumer(pager, str, preSearchId, type, isLoadMore),
                    MultiCallbackConsumer2(pager, isLoadMore, 6)
                )
        }
        hasMore = started
    }

    fun reportSearchResult(searchResponse: LiveSearchResponse?, startTime: Long, word: String?, searchType: String?) {
        val duration = System.currentTimeMillis() - startTime
        val liveList = searchResponse?.liveList
        val isSuccess = if (searchResponse != null && liveList != null && liveList.isNotEmpty()) "1" else "0"

        val event = LiveEventFactory.createEvent("livesdk_search")
        event.putValue(ReportParams.getEnterFromMerge(), "enter_from_merge")
        event.putValue(ReportParams.getEnterMethod(), "enter_method")
        event.putValue(searchResponse?.getImprId() ?: "", "search_id")
        event.putValue(word ?: "", "search_keyword")
        event.putValue(duration, "duration")
        event.putValue(ReportParams.toSearchTypeParam(this.searchType), "search_type")
        event.putValue(isSuccess, "is_success")
        event.putValue(searchType, "pre_search_id")
        event.send()
    }
}
