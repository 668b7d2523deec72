/*
 * Fetches the series feed, both as a normal load and as a startup preload, plus the skylight
 * blocks from SeriesFeedApi, and turns the payloads into SeriesFeedResp or SkylightBlocks. Each
 * request is awaited through get(), then its items are parsed with FeedResponseConverter and
 * tagged with enter_from "homepage_series". The payload is cast to the drama response type so the
 * code can read log_pb, the skylight models and the limited-free pop-up config. Both feed loaders
 * share toSkylightBlocks and toSkylightItem for converting skylight card lists.
 */
package app.ui

import Y.FeedResponseConverter
import Y.SkylightBlocksRunnable
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.minidrama.common.component.service.MiniDramaLimitedFreePopUpConfig
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlockInfo
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightResponse
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.UrlModel
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.tab.common.repo.SeriesFeedApi
import com.ss.android.ugc.aweme.series.innerfeed.recommend.DramaFeedRecommendService

object SeriesFeedLoader {

    /**
     * Set only by markPreloaded here; nothing shown resets it.
     */
    var preloaded = false

    /**
     * Nullable strings and counts become "" or 0, and lists are joined with commas, so ["a","b"]
     * becomes "a,b" and null becomes "". A pullType of 1 is sent as true.
     */
    fun loadSeriesFeed(
        pullType: Int,
        useFeedMap: Boolean,
        feedDramaIds: String?,
        enterFrom: String?,
        awemeCount: Int?,
        inlineAds: List<String>?,
        firstFeedIds: List<String>?,
        dramaIds: List<String>?,
        useAwemeFeedParam: Boolean,
    ): SeriesFeedResp {
        val api = SeriesFeedApi.instance
        // The cursor request gets true only when enterFrom is "init_preload".
        val res = api.fetchSeriesFeedList(
            12,
            pullType == 1,
            DramaFeedRecommendService.getService().getCursor(enterFrom == "init_preload"),
            DramaFeedRecommendService.getService().getSessionId(),
            if (useFeedMap) 1 else 0,
            feedDramaIds ?: "",
            enterFrom ?: "",
            awemeCount ?: 0,
            (inlineAds ?: emptyList()).joinToString(","),
            (firstFeedIds ?: emptyList()).joinToString(","),
            (dramaIds ?: emptyList()).joinToString(","),
            useAwemeFeedParam,
            false,
            "",
            false,
        ).get()

        var skylightResp: SkylightBlocks? = null
        val list = res.parse<FeedItemList>(FeedResponseConverter(pullType, 1))
        // When this setting is on (its default is true), mini drama info is parsed for each item's
        // paid content before the items are tagged.
        if (SettingsManager.getPrimaryProvider().getBoolean(31744, "short_drama_struct_preprocess", true, false) && list != null) {
            list.items?.forEach { item ->
                item?.mPaidContentInfo?.let { PaidSeriesUtils.parseMiniDramaInfo(it) }
            }
        }
        val awemes = list?.items
        val awemeList = if (list != null && awemes != null) {
            // map returns the same instances, each changed in place with the mob parameter and the
            // list's requestId.
            awemes.map {
                appendMobParam(it, "enter_from", "homepage_series")
                it.requestId = list.requestId
                it
            }
        } else {
            emptyList()
        }
        // A null payload or a missing impr_id gives an empty impression id.
        val logPb: LogPbBean = LogPbBean((res.payload as DramaFeedResponse?)?.log_pb?.impr_id ?: "")
        // The log bean is stored under the list's requestId, and only when parsing produced a
        // list.
        list?.let { LogPbManager.saveBean(it.requestId, logPb) }
        // True only when hasMore equals 1; a null list gives false.
        val hasMore = list?.hasMore == 1
        val payload = res.payload as DramaFeedResponse?
        payload?.skylight_model?.let {
            skylightResp = toSkylightBlocks(it)
        }
        val shouldShowLimitedFreePop = (res.payload as DramaFeedResponse?)?.should_show_limited_free_pop == true
        val config = (res.payload as DramaFeedResponse?)?.limited_free_pop_up_config?.let {
            MiniDramaLimitedFreePopUpConfig(it.title, it.sub_title, it.button_text, it.highlight_text, it.highlight_color, it.pop_up_image_url)
        }
        // The remaining response fields are filled with fixed null or "" values.
        return SeriesFeedResp(
            awemeList, hasMore, skylightResp, shouldShowLimitedFreePop,
            config, logPb, null, "", null, null, null, null,
        )
    }

    /**
     * Requests skylight with getCursor(true). When the timeout gate is enabled and blocks exist,
     * it caches them and posts a runnable to handle them. The result is returned either way, so
     * the caller can receive null.
     */
    fun fetchSkylightBlocks(isOptimizeSkylight: Boolean): SkylightBlocks? {
        val response = SeriesFeedApi.instance.fetchSkylightList(
            DramaFeedRecommendService.getService().getCursor(true),
            isOptimizeSkylight,
        ).get() as SkylightResponse?
        val skylight = response?.skylightBlocks
        if (SplashTimeoutGate.isEnabled() && skylight?.blocks?.isNotEmpty() == true) {
            SeriesSkylightCache.cachedSkylightBlocks = skylight
            ScheduledExecutorHelper.getScheduler().post(SkylightBlocksRunnable(skylight, 101))
        }
        return skylight
    }

    /**
     * Works like loadSeriesFeed with fixed arguments (12 items, pull type 1, enter_from
     * "init_preload"). It does not set item requestIds, save the log bean or preprocess drama
     * info. It also converts skylight_model_v2 into the last response slot.
     */
    fun preloadSeriesFeed(): SeriesFeedResp {
        val seriesFeedApi = SeriesFeedApi.instance
        val enterFormString = "init_preload"
        // getCursor receives true here, the same value loadSeriesFeed passes for enterFrom
        // "init_preload".
        val cursor = DramaFeedRecommendService.getService().getCursor("init_preload" == "init_preload")
        val sessionId = DramaFeedRecommendService.getService().getSessionId()
        val task = seriesFeedApi.preloadSeriesFeedList(
            12, true, cursor, sessionId,
            0,
            enterFormString,
            true
        )
        val feedCardData = task.get()

        val pullType = 1
        val responseConverter = FeedResponseConverter(pullType, 5)
        val feedResponseFeed = feedCardData.parse<FeedItemList>(responseConverter)
        val feedItems = feedResponseFeed?.items
        // Stays null when parsing fails, and becomes an empty list in the returned response.
        val items = if (feedResponseFeed != null && feedItems != null) {
            feedItems.map {
                appendMobParam(it, "enter_from", "homepage_series")
                it
            }
        } else null

        val hasMore = (null != feedResponseFeed && feedResponseFeed.hasMore == 1)
        val feedResponse = feedCardData.payload as DramaFeedPreloadResponse?
        var skylightBlocks: SkylightBlocks? = null
        val skylightCardList = feedResponse?.skylight_model
        if (null != skylightCardList) skylightBlocks = toSkylightBlocks(skylightCardList)
        val shouldShowLimitedFreePop = (feedCardData.payload as DramaFeedPreloadResponse?)?.should_show_limited_free_pop == true
        val limitedFreePopUpConfig = (feedCardData.payload as DramaFeedPreloadResponse?)?.limited_free_pop_up_config
        val popUpConfig: MiniDramaLimitedFreePopUpConfig? = limitedFreePopUpConfig?.let {
            MiniDramaLimitedFreePopUpConfig(
                it.title,
                it.sub_title,
                it.button_text,
                it.highlight_text,
                it.highlight_color,
                it.pop_up_image_url,
            )
        }
        val imprId = (feedCardData.payload as DramaFeedPreloadResponse?)?.log_pb?.impr_id
        val logPb = LogPbBean(imprId ?: "")

        val skylightCardListV2 = (feedCardData.payload as DramaFeedPreloadResponse?)?.skylight_model_v2
        // Converted the same way as the first skylight model; null when the payload lacks it.
        val skylightV2: SkylightBlocks? = if (null != skylightCardListV2) toSkylightBlocks(skylightCardListV2) else null
        return SeriesFeedResp(
            items ?: emptyList(), hasMore, skylightBlocks, shouldShowLimitedFreePop, popUpConfig, logPb,
            null, "", null, null, null, skylightV2,
        )
    }

    fun markPreloaded() { preloaded = true }

    /**
     * A null skylight_card_list gives empty SkylightBlocks. Each card becomes one block holding
     * its converted history items, trending items and scenes, in the card's order.
     */
    fun toSkylightBlocks(skylightResponse: SkylightCardList): SkylightBlocks {
        val config = skylightResponse.skylight_card_list
        val list = config?.map { card ->
            val cardStyle = card.card_style
            val historyItems = card.history_list.map { it.toSkylightItem() }
            val trendingItems = card.trending_list.map { it.toSkylightItem() }
            val scenes = card.scene_list.map { sceneStruct ->
                val sceneInt: Int = sceneStruct.scene ?: 0
                // A null scene is treated as 0, and any value that matches no enum value falls
                // back to NONE.
                val scene = SeriesCenterSceneEnum.values().find { it.value == sceneInt } ?: SeriesCenterSceneEnum.NONE

                SeriesCenterCenterScene(scene, sceneStruct.category_id, sceneStruct.name, sceneStruct.metric_name)
            }

            SkylightBlockInfo(cardStyle, historyItems, trendingItems, scenes)
        } ?: emptyList()
        return SkylightBlocks(list)
    }

    /**
     * A null category becomes 0, and the cover is turned into a UrlModel only when present.
     */
    fun SkylightItemStruct.toSkylightItem(): SkylightCommonItem {
        val categoryId = category?.toLong() ?: 0L
        return SkylightCommonItem(
            collection_id,
            categoryId,
            is_limited_free,
            title,
            cover?.let { UrlModel(it.uri, it.url_list, it.width, it.height, it.url_key) },
            last_watched,
            num_videos,
        )
    }
}
