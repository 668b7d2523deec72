/*
 * Builds the search logging parameters for three feed video events: video_play, play_time and
 * video_play_finish. Each result is a SearchEventParams with typed search fields plus a mobParams
 * map. Every build method reads the aweme, controller context, feed param and awemeExtraParams
 * from the FeedParamContext. It derives rank, video tag, search ids and keyword, lets fetched
 * extra params override them, and merges several maps into one ordered mobParams map, where later
 * puts win for a shared key. It then copies the non-empty values onto the result. The companion
 * helpers decide when page-level fields such as rank and is_fullscreen are written and copy
 * gallery keys. Nothing is stored between calls; each call recomputes everything from its context
 * and from global services and settings.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.api.BaseControllerContext
import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getRank
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.feed.model.getSearchLynxLogParams
import com.ss.android.ugc.aweme.feed.model.getSearchTabName
import com.ss.android.ugc.aweme.feed.model.getSearchTabRank
import com.ss.android.ugc.aweme.feed.param.MobParamProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import java.util.ConcurrentModificationException

/**
 * Holds no fields, so one instance can serve every call. The three overrides run the same sequence
 * of steps and differ in the event name passed to buildAwemeMobParams, in which extra maps they
 * merge, and in how they treat a null aweme or controller context.
 */
class SearchFeedParamsBuilder : MobParamsProvider {

    /**
     * Builds the video_play parameters. If the aweme or the controller context is missing, it
     * returns an empty SearchEventParams, so callers always get a non-null result, but one with no
     * fields set.
     */
    override fun buildParams(nv: FeedParamContext): EventParams {
        val aweme: Aweme = nv.aweme ?: return SearchEventParams()
        val controllerContext: BaseControllerContext = nv.controllerContext ?: return SearchEventParams()
        val scene = controllerContext.getEventType()
        val paramProvider: IFeedMobParamsProvider? = nv.paramProvider
        val feedParam = paramProvider?.getParam()
        val playerHost = nv.playerHost
        // Used only near the end, where the from_ecom_search_inflow_v2 case replaces the search
        // result id.
        var previousPage: String? = controllerContext.getFrom()

        val params = SearchEventParams()
        // -1 means the aweme carries no rank of its own. A rank of 4 gives "4". Otherwise the
        // value comes from a request-order lookup and may be empty, which the second lookup below
        // handles.
        var rank: String? =
            if (getRank(aweme) != -1) "${getRank(aweme)}" else RequestOrderUtils.getRequestOrder(9, aweme)
        var videoTag: String? = ""
        // Both the video and its tag must be non-null before the title is read, so a video without
        // a tag leaves videoTag at "".
        if (aweme.video != null && aweme.video.videoTag != null) {
            videoTag = aweme.video.videoTag.title
        }
        // The "New" fallback applies only when no tag title was found. An aweme with a tag titled
        // "Hot" keeps "Hot" even when its new label is 1.
        if (TextUtils.isEmpty(videoTag) && aweme.getNewLabel() == 1) {
            videoTag = "New"
        }
        // Second request-order lookup, with a different argument, used only when the first source
        // gave null or "".
        if (TextUtils.isEmpty(rank)) {
            rank = RequestOrderUtils.getRequestOrder(1, aweme)
        }
        // Null tab name and tab rank become "", so the isEmpty checks near the end skip them
        // instead of writing null. A tab rank of 2 becomes "2".
        val searchTabName = if (getSearchTabName(aweme) == null) "" else getSearchTabName(aweme)
        var searchTabRank: String? =
            if (getSearchTabRank(aweme) == null) "" else "${getSearchTabRank(aweme)}"
        var searchThirdItemId = feedParam?.getSearchThirdItemId()
        var searchKeyword = feedParam?.getSearchKeyword()
        var searchResultId = feedParam?.getSearchResultId()
        var useAidAsId = true
        // Falls back to an id resolved from the aweme only when the feed param gave no search
        // result id, and only for general_search or a playlist source. Later, fetched extra params
        // can still replace this value.
        if (scene == "general_search"
            || SearchModuleChecker.isPlaylistSource(
                playerHost.getPlayerSessionId(),
                scene,
                AwemeContextProvider.forContext(nv.feedPanelHost?.getContext()).getPlaylistPreviousPage()
            )
        ) {
            if (TextUtils.isEmpty(searchResultId)) {
                searchResultId = SearchIdResolver.resolveAwemeId(aweme)
            }
        }
        var searchType = feedParam?.getSearchType()
        var searchId = feedParam?.getSearchId()
        // This check is evaluated again with the same arguments as above. Unlike the result id,
        // the search id fallback applies only to a playlist source, not to general_search.
        if (SearchModuleChecker.isPlaylistSource(
                playerHost.getPlayerSessionId(),
                scene,
                AwemeContextProvider.forContext(nv.feedPanelHost?.getContext()).getPlaylistPreviousPage()
            ) && TextUtils.isEmpty(searchId)
        ) {
            searchId = SearchIdResolver.resolveAwemeId(9, aweme)
        }
        // Insertion-ordered map in which a later put replaces an earlier value for the same key.
        // Because of this, the order of the putAll calls below decides which source wins. The base
        // event params go in first, so every later source can override them.
        val mobParams = LinkedHashMap<String, Any?>()
        // If building the base params throws ConcurrentModificationException, mobParams stays
        // empty at this point and the build carries on with the later sources only.
        try {
            mobParams.putAll(MobParamsHelper.buildAwemeMobParams(aweme, "video_play", scene, null))
        } catch (e: ConcurrentModificationException) {
        }
        // Null becomes "" so the list item rules near the end only have to test for empty.
        var listItemId = feedParam?.getListItemId()
        if (listItemId == null) {
            listItemId = ""
        }
        // These fields start as "" and are set only inside the extras block below. When the feed
        // param has no extra map, they stay empty and are never copied onto the result.
        var isSearchScene: String? = ""
        var itemRank: String? = ""
        var inspirationKeyword: String? = ""
        var inspirationResultId: String? = ""
        var inspirationSessionId: String? = ""
        var pageTab: String? = ""
        var activityKeyword: String? = ""
        var videoCardType: String? = ""
        var searchRank: String? = ""
        // Runs only when the feed param exists and has a non-null extra map. From that map only
        // token_type is read; the other search values come from awemeExtraParams or from the
        // fetched params below.
        feedParam?.getExtra()?.let { searchParams ->
            var tokenType: Any? = ""
            val searchExtraParams = getSearchExtraParams(aweme)
            // The aweme's own token_type, read from its search extra params. It stays "" when the
            // aweme has none. It is used only to decide whether the feed token_type may be copied.
            if (searchExtraParams != null && searchExtraParams.containsKey("token_type")) {
                tokenType = searchExtraParams["token_type"]
            }
            if (searchParams.containsKey("token_type")) {
                // token_type is copied unless all three hold: the trending check is on, the feed
                // value is "tt_trendingcontent", and the aweme's own token type differs. For
                // example, with the check on, feed "tt_trendingcontent" and aweme "x", nothing is
                // copied. A null feed value is stored as "".
                if (!ServiceManager.get().getService(ISearchService::class.java).isTrendingTokenCheckEnabled()
                    || searchParams["token_type"] != "tt_trendingcontent"
                    || "tt_trendingcontent" == tokenType
                ) {
                    mobParams["token_type"] = searchParams["token_type"] ?: ""
                }
            }
            // Overrides any aweme_id put by the base params, but only when the aid is non-empty.
            if (!TextUtils.isEmpty(aweme.getAid())) {
                mobParams["aweme_id"] = aweme.getAid() ?: ""
            }
            var extraParams = nv.awemeExtraParams?.extraParams
            // Prefers the extra params already attached to awemeExtraParams. Only when they are
            // missing are they fetched for this scene. The previous page with playlist scene is
            // used as the key, or the shoot enter-from value when that is empty.
            if (nv.awemeExtraParams == null || extraParams == null) {
                var previousScene = feedParam.getPreviousPageWithPlaylistScene()
                if (TextUtils.isEmpty(previousScene)) {
                    previousScene = feedParam.getShootEnterFrom()
                }
                extraParams = SearchServiceDelegate.fetchSearchParams(scene, previousScene)
            }
            // Two override rules apply here. The ids, keyword, result id, search type, rank, third
            // item id and list item id replace earlier values only when the fetched value is
            // non-empty. The remaining fields are assigned outright, with a missing or empty value
            // becoming "".
            if (extraParams != null && !extraParams.isEmpty()) {
                if (!TextUtils.isEmpty(extraParams["search_id"])) {
                    searchId = extraParams["search_id"]
                }
                if (!TextUtils.isEmpty(extraParams["search_keyword"])) {
                    searchKeyword = extraParams["search_keyword"]
                }
                if (!TextUtils.isEmpty(extraParams["search_result_id"])) {
                    searchResultId = extraParams["search_result_id"]
                }
                isSearchScene = if (TextUtils.isEmpty(extraParams["is_search_scene"])) ""
                else extraParams["is_search_scene"]
                if (!TextUtils.isEmpty(extraParams["search_type"])) {
                    searchType = extraParams["search_type"]
                }
                if (!TextUtils.isEmpty(extraParams["rank"])) {
                    rank = extraParams["rank"]
                }
                searchRank = if (TextUtils.isEmpty(extraParams["search_rank"])) ""
                else extraParams["search_rank"]
                if (!TextUtils.isEmpty(extraParams["search_third_item_id"])) {
                    searchThirdItemId = extraParams["search_third_item_id"]
                }
                if (!TextUtils.isEmpty(extraParams["list_item_id"])) {
                    listItemId = extraParams["list_item_id"]
                }
                activityKeyword = if (TextUtils.isEmpty(extraParams["activity_keyword"])) ""
                else extraParams["activity_keyword"]
                videoCardType = if (TextUtils.isEmpty(extraParams["video_card_type"])) ""
                else extraParams["video_card_type"]
                itemRank = if (TextUtils.isEmpty(extraParams["item_rank"])) ""
                else extraParams["item_rank"]
                inspirationKeyword = if (TextUtils.isEmpty(extraParams["inspiration_keyword"])) ""
                else extraParams["inspiration_keyword"]
                inspirationResultId = if (TextUtils.isEmpty(extraParams["inspiration_result_id"])) ""
                else extraParams["inspiration_result_id"]
                inspirationSessionId = if (TextUtils.isEmpty(extraParams["inspiration_session_id"])) ""
                else extraParams["inspiration_session_id"]
                pageTab = if (TextUtils.isEmpty(extraParams["page_tab"])) ""
                else extraParams["page_tab"]
            }
        }
        // In a search play scene, the aweme's own search extras are collected into a separate map
        // and merged after the base params and the feed token_type. So the aweme's token_type and
        // search_result_id win over those, and the provider's aweme params merged next win over
        // all three.
        if (SearchModuleChecker.isSearchPlayScene(scene, feedParam?.getPlaylistPreviousPage())) {
            val paramsExtra = HashMap<String, Any?>()
            val searchExtraParams = getSearchExtraParams(aweme)
            if (searchExtraParams != null) {
                if (searchExtraParams.containsKey("search_result_id")) {
                    searchExtraParams["search_result_id"]?.let { paramsExtra["search_result_id"] = it }
                }
                if (searchExtraParams.containsKey("token_type")) {
                    searchExtraParams["token_type"]?.let { paramsExtra["token_type"] = it }
                }
                // item_rank is copied only for the three aggregated-video feed types. A null feed
                // type skips it.
                if (getSearchFeedType(aweme) != null
                    && ("search_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_creation_aggregated_video" == getSearchFeedType(aweme))
                ) {
                    if (searchExtraParams.containsKey("item_rank")) {
                        searchExtraParams["item_rank"]?.let { paramsExtra["item_rank"] = it }
                    }
                }
                // Adds is_page and fullscreen_actual_rank, but only when the aweme's token_type is
                // the gallery type.
                SearchFeedParamsBuilder.copyInspireGalleryParams(searchExtraParams, paramsExtra)
                val insidePageName = searchExtraParams["inside_page_name"]
                if (insidePageName != null) {
                    params.insidePageName = insidePageName
                }
                // Requires the aweme's binding state value to be a SearchAwemeBindingState; any
                // other type makes the cast throw. The state is read again for the comment id and
                // for the token type below.
                paramsExtra["comment_card_type"] = (SearchStateStore.fromAweme(aweme)
                    .bindingState().value() as SearchAwemeBindingState).awemeCommentType
                val commentId = (SearchStateStore.fromAweme(aweme)
                    .bindingState().value() as SearchAwemeBindingState).awemeCommentId
                paramsExtra["search_comment_id"] = commentId
                // A non-empty comment id replaces token_type with the comment card type,
                // overriding the value copied from the aweme extras just above.
                if (commentId.length > 0) {
                    paramsExtra["token_type"] = (SearchStateStore.fromAweme(aweme)
                        .bindingState().value() as SearchAwemeBindingState).awemeCommentType
                }
                searchExtraParams["search_third_result_type"]?.let {
                    paramsExtra["search_third_result_type"] = it
                }
                searchExtraParams["search_third_item_rank"]?.let {
                    paramsExtra["search_third_item_rank"] = it
                }
            }
            mobParams.putAll(paramsExtra)
            mobParams.putAll(SearchServiceDelegate.getAwemeParamsProvider().buildAwemeParams(aweme))
            DefaultSourceLoader.warmUpDefaultSource(nv.feedPanelHost?.getContext())
            params.inflowFilter = "0"
            // When the aweme is feed-playable, useAidAsId becomes false. The list item id is then
            // never written near the end, although searchThirdItemId still is.
            useAidAsId = !SearchModuleChecker.isFeedPlayable(aweme)
        }
        // Used only for the pgc_todays_news_card event when no rank was found anywhere. The rank
        // becomes the aweme's index in the host feed, so index 2 gives "2". Without a host, it
        // becomes "".
        if (TextUtils.isEmpty(rank)
            && "pgc_todays_news_card" == feedParam?.getEventType()
        ) {
            val feedHost = nv.feedPanelHost
            rank = if (feedHost != null) {
                val index = feedHost.indexOfAweme(aweme)
                index.toString() ?: ""
            } else {
                ""
            }
        }
        if (aweme.getAid() != null) {
            params.awemeId = aweme.getAid()
        }
        // In this builder, the video tag is reported only for general_search.
        // buildPlayFinishParams also reports it for scenes the search service recognises.
        if (scene == "general_search") {
            params.videoTag = videoTag
        }
        var fullScreenFlag: String? = null
        // Page-level fields are written only for search page scenes. fullScreenFlag stays null
        // elsewhere, which later keeps the general-search counters from being zeroed.
        if (SearchFeedParamsBuilder.isSearchPageScene(scene, searchId)) {
            params.rank = rank ?: ""
            val awemeExtra = nv.awemeExtraParams
            // Without an explicit 0/1 flag, the global full-screen setting decides
            fullScreenFlag =
                if (awemeExtra != null && awemeExtra.fullScreenFlag != null) {
                    // fullScreenFlag is an integer here. Only 0 and 1 are taken as given; any
                    // other value, for example 2, falls back to the global setting, the same as a
                    // missing flag.
                    val flag = awemeExtra.fullScreenFlag
                    when (flag) {
                        0 -> "0"
                        1 -> "1"
                        else -> if (!FullScreenConfig.enabled) "0" else "1"
                    }
                } else {
                    if (!FullScreenConfig.enabled) "0" else "1"
                }
            mobParams["is_fullscreen"] = fullScreenFlag
            val listResultType = feedParam?.getListResultType()
            if (!TextUtils.isEmpty(listResultType)) {
                params.listResultType = listResultType
            }
            // When the feed param carries a third item id, the aweme's own aid is written in its
            // place if the aid is non-empty. The list item block below may overwrite this value
            // again.
            if (!TextUtils.isEmpty(searchThirdItemId)) {
                params.searchThirdItemId =
                    if (!TextUtils.isEmpty(aweme.getAid())) aweme.getAid() else searchThirdItemId
            }
        }
        // The first write of searchId. The playlist case further down may still replace it with
        // the playlist search id.
        if (!TextUtils.isEmpty(searchId)) {
            params.searchId = searchId
        }
        // Prefers the shared params carried by awemeExtraParams and otherwise asks the search
        // service for the aweme's extra params. They are merged after the search extras, so they
        // override them for shared keys.
        val sharedParams = nv.awemeExtraParams?.sharedParams
            ?: SearchServiceDelegate.getExtraParams(aweme)
        mobParams.putAll(sharedParams)
        if (!TextUtils.isEmpty(searchType)) {
            params.searchType = searchType
        }
        if (!TextUtils.isEmpty(isSearchScene)) {
            params.isSearchScene = isSearchScene
        }
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId
        }
        // Overwrites the "" written for page scenes above whenever a rank was found.
        if (!TextUtils.isEmpty(rank)) {
            params.rank = rank
        }
        if (!TextUtils.isEmpty(searchRank)) {
            params.searchRank = searchRank
        }
        if (!TextUtils.isEmpty(itemRank)) {
            params.itemRank = itemRank
        }
        if (!TextUtils.isEmpty(inspirationKeyword)) {
            params.inspirationKeyword = inspirationKeyword
        }
        if (!TextUtils.isEmpty(inspirationResultId)) {
            params.inspirationResultId = inspirationResultId
        }
        if (!TextUtils.isEmpty(inspirationSessionId)) {
            params.inspirationSessionId = inspirationSessionId
        }
        if (!TextUtils.isEmpty(pageTab)) {
            params.pageTab = pageTab
        }
        if (!TextUtils.isEmpty(activityKeyword)) {
            params.activityKeyword = activityKeyword
        }
        if (!TextUtils.isEmpty(videoCardType)) {
            params.videoCardType = videoCardType
        }
        // searchTabName and searchTabRank come straight from the aweme, so fetched extra params
        // never change them.
        if (!TextUtils.isEmpty(searchTabName)) {
            params.searchTabName = searchTabName
        }
        if (!TextUtils.isEmpty(searchTabRank)) {
            params.searchTabRank = searchTabRank
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.searchKeyword = searchKeyword ?: ""
        }
        // Example: with search result id "r1" and an empty list item id, the list item id becomes
        // the aweme id. With list item id "L", it stays "L" and searchThirdItemId becomes the
        // aweme id. Both list item writes are skipped when useAidAsId is false.
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId ?: ""
            if (TextUtils.isEmpty(listItemId)) {
                if (useAidAsId) {
                    params.listItemId = aweme.getAid() ?: ""
                }
            } else {
                if (useAidAsId) {
                    params.listItemId = listItemId ?: ""
                }
                params.searchThirdItemId = aweme.getAid() ?: ""
            }
        }
        if ((scene == "general_search"
                || scene == "search_result"
                || scene == "trending_page"
                || SearchServiceDelegate.isSearchScene(scene))
            && !TextUtils.isEmpty(searchId)
        ) {
            params.searchId = searchId
        }
        // The aweme's own mob params are merged after the shared params, so they override every
        // earlier source except the lynx params merged later.
        val awemeMobParams = aweme.getMobParams()
        if (awemeMobParams != null) {
            mobParams.putAll(awemeMobParams)
        }
        var lastFromGroupId: String? = ""
        // The group id comes from the current global search data, not from this aweme. It stays ""
        // when there is no search data.
        val searchData = SearchContextSource.getSearchData()
        if (searchData != null) {
            lastFromGroupId = searchData.getSearchVideoModel().getGroupId()
        }
        // Unlike the search id rule above, trending_page does not get last_from_group_id.
        if (scene == "general_search"
            || scene == "search_result"
            || SearchServiceDelegate.isSearchScene(scene)
        ) {
            params.last_from_group_id = lastFromGroupId
        }
        if (!TextUtils.isEmpty(searchType)) {
            params.searchType = searchType
        }
        // The mix id is non-null only when the aweme has playlist info with a mix id.
        val mixId =
            if (aweme.playlist_info != null && aweme.playlist_info.getMixId() != null
                && aweme.playlist_info != null
            ) {
                aweme.playlist_info.getMixId()
            } else {
                null
            }
        val playlistSearchId = feedParam?.getPlaylistSearchId()
        // In the playlist scene, an aweme with a mix id and a non-empty playlist search id takes
        // the playlist search id. This is the last write of searchId, so it wins over every
        // earlier value.
        if (!TextUtils.isEmpty(mixId)
            && !TextUtils.isEmpty(playlistSearchId)
            && TextUtils.equals(scene, "playlist")
        ) {
            params.searchId = playlistSearchId
        }
        // For the ecom inflow page, an inner item's search result id becomes its own aid. This
        // overrides the value from the feed param and from the fetched extras.
        if (TextUtils.equals(previousPage, "from_ecom_search_inflow_v2")
            && aweme.getMobParams()?.get("is_inner") == "1"
        ) {
            params.searchResultId = aweme.getAid()
        }
        // Lynx log params are merged last, so they override every earlier mobParams source.
        val lynxParams = getSearchLynxLogParams(aweme)
        if (lynxParams != null && !lynxParams.isEmpty()) {
            mobParams.putAll(lynxParams)
        }
        // Decided by the final searchType on the result. For "general", the three counters are
        // zeroed only when the full-screen flag is "0". For any other type, including null, the
        // six inner and slide keys are removed, whichever source added them.
        if (params.searchType == "general") {
            if (fullScreenFlag != null && fullScreenFlag == "0") {
                mobParams["click_times"] = "0"
                mobParams["is_slide"] = "0"
                mobParams["slide_rank"] = "0"
            }
        } else {
            mobParams.remove("click_times")
            mobParams.remove("is_slide")
            mobParams.remove("slide_rank")
            mobParams.remove("is_inner")
            mobParams.remove("rank_inner")
            mobParams.remove("inner_search_id")
        }
        params.mobParams = mobParams
        return params
    }

    /**
     * Builds the play_time parameters. Only a missing controller context returns early; a null
     * aweme is allowed, so every aweme access below is guarded and aweme-based fields stay empty.
     */
    override fun buildPlayTimeParams(nv: FeedParamContext): EventParams {
        val aweme = nv.aweme
        val controllerContext = nv.controllerContext ?: return SearchEventParams()
        val scene = controllerContext.getEventType()
        val feedParam = nv.paramProvider?.getParam()
        val playerHost = nv.playerHost
        val awemeExtra = nv.awemeExtraParams
        val previousPage = controllerContext.getFrom()
        val params = SearchEventParams()
        var lastFromGroupId: String? = ""
        var rank: String?
        var videoTag: String?
        if (aweme != null) {
            // Same rank rule as buildParams. With a null aweme, rank and videoTag are "", and the
            // request-order lookup below is then called with a null aweme.
            rank = if (getRank(aweme) != -1) "${getRank(aweme)}" else RequestOrderUtils.getRequestOrder(9, aweme)
            videoTag = ""
            if (aweme.video != null && aweme.video.videoTag != null) {
                videoTag = aweme.video.videoTag.title
            }
            if (TextUtils.isEmpty(videoTag) && aweme.getNewLabel() == 1) {
                videoTag = "New"
            }
        } else {
            rank = ""
            videoTag = ""
        }
        if (TextUtils.isEmpty(rank)) {
            rank = RequestOrderUtils.getRequestOrder(1, aweme)
        }
        // The keyword here comes from the param provider itself rather than from the feed param,
        // unlike the other two builders.
        var searchKeyword: String? = nv.paramProvider?.getSearchKeyword()
        val playlistSearchId: String? = feedParam?.getPlaylistSearchId()
        val searchTabName = if (aweme == null || getSearchTabName(aweme) == null) "" else getSearchTabName(aweme)
        val searchTabRank = if (aweme == null || getSearchTabRank(aweme) == null) "" else "${getSearchTabRank(aweme)}"
        var searchThirdItemId = feedParam?.getSearchThirdItemId()
        val vsResultId = feedParam?.getVsResultId()
        var searchId: String?
        if (TextUtils.isEmpty(vsResultId)) {
            SearchIdResolver.resolveAwemeId(aweme)
            searchId = feedParam?.getSearchId()
        } else if (feedParam == null) {
            searchId = null
        } else {
            feedParam.getVsResultId()
            searchId = feedParam.getSearchId()
        }
        // Playlist-source fallback for a missing search id. Here the previous page comes from the
        // feed param rather than the host context used in buildParams.
        if (SearchModuleChecker.isPlaylistSource(
                playerHost.getPlayerSessionId(), scene,
                feedParam?.getPlaylistPreviousPage()
            )
            && TextUtils.isEmpty(searchId)
        ) {
            searchId = SearchIdResolver.resolveAwemeId(9, aweme)
        }
        var searchResultId = feedParam?.getSearchResultId()
        val cidFromSearch = feedParam?.getCidFromSearch()
        var searchType: String?
        if (!TextUtils.isEmpty(cidFromSearch)) {
            if (feedParam == null) {
                searchResultId = null
                searchType = null
            } else {
                searchResultId = feedParam.getCidFromSearch()
                searchType = feedParam.getSearchType()
            }
        } else {
            if (TextUtils.equals(scene, "others_homepage") && !TextUtils.isEmpty(searchId)) {
                searchResultId = SearchIdResolver.resolveAwemeId(aweme)
            } else if (TextUtils.equals(scene, "general_search")) {
                if (TextUtils.isEmpty(searchResultId)) {
                    searchResultId = SearchIdResolver.resolveAwemeId(aweme)
                }
            } else if (SearchModuleChecker.isPlaylistSource(
                    playerHost.getPlayerSessionId(), scene,
                    feedParam?.getPlaylistPreviousPage()
                )
                && TextUtils.isEmpty(searchResultId)
            ) {
                searchResultId = SearchIdResolver.resolveAwemeId(aweme)
            }
            searchType = feedParam?.getSearchType()
        }
        val mobParams = LinkedHashMap<String, Any?>()
        try {
            // Same base params as buildParams but for the play_time event. A
            // ConcurrentModificationException again leaves mobParams empty here.
            mobParams.putAll(MobParamsHelper.buildAwemeMobParams(aweme, "play_time", scene, null))
        } catch (e: ConcurrentModificationException) {
        }
        var listItemId = feedParam?.getListItemId()
        if (listItemId == null) {
            listItemId = ""
        }
        var isSearchScene: String? = ""
        var inspirationKeyword: String? = ""
        var inspirationResultId: String? = ""
        var inspirationSessionId: String? = ""
        var pageTab: String? = ""
        var activityKeyword: String? = ""
        var videoCardType: String? = ""
        var itemRank: String? = ""
        var searchRank: String? = ""
        feedParam?.getExtra()?.let { searchParams ->
            var tokenType: Any? = ""
            // A null aweme gives an empty map, so tokenType stays "" and the trending check treats
            // the aweme as having no token type.
            val searchExtraParams: Map<String, String>? = if (aweme != null) {
                getSearchExtraParams(aweme)
            } else {
                HashMap()
            }
            if (searchExtraParams != null && searchExtraParams.containsKey("token_type")) {
                tokenType = searchExtraParams["token_type"]
            }
            if (searchParams.containsKey("token_type")) {
                if (!ServiceManager.get().getService(ISearchService::class.java).isTrendingTokenCheckEnabled()
                    || searchParams["token_type"] != "tt_trendingcontent"
                    || "tt_trendingcontent" == tokenType
                ) {
                    mobParams["token_type"] = searchParams["token_type"] ?: ""
                }
            }
            if (aweme != null && !TextUtils.isEmpty(aweme.getAid())) {
                mobParams["aweme_id"] = aweme.getAid() ?: ""
            }
            // Same source choice as buildParams: the attached extra params, or params fetched for
            // the scene and previous page.
            var fetched: Map<String, String>? = nv.awemeExtraParams?.extraParams
            if (nv.awemeExtraParams == null || fetched == null) {
                var scenePage = feedParam.getPreviousPageWithPlaylistScene()
                if (TextUtils.isEmpty(scenePage)) {
                    scenePage = feedParam.getShootEnterFrom()
                }
                fetched = SearchServiceDelegate.fetchSearchParams(scene, scenePage)
            }
            // Same override rules as buildParams: identifiers change only on non-empty values,
            // while the remaining fields are assigned outright with "" for missing values.
            if (fetched != null && !fetched.isEmpty()) {
                if (!TextUtils.isEmpty(fetched["search_id"])) {
                    searchId = fetched["search_id"]
                }
                if (!TextUtils.isEmpty(fetched["search_keyword"])) {
                    searchKeyword = fetched["search_keyword"]
                }
                if (!TextUtils.isEmpty(fetched["search_result_id"])) {
                    searchResultId = fetched["search_result_id"]
                }
                isSearchScene = if (TextUtils.isEmpty(fetched["is_search_scene"])) "" else fetched["is_search_scene"]
                if (!TextUtils.isEmpty(fetched["search_type"])) {
                    searchType = fetched["search_type"]
                }
                if (!TextUtils.isEmpty(fetched["rank"])) {
                    rank = fetched["rank"]
                }
                searchRank = if (TextUtils.isEmpty(fetched["search_rank"])) "" else fetched["search_rank"]
                if (!TextUtils.isEmpty(fetched["search_third_item_id"])) {
                    searchThirdItemId = fetched["search_third_item_id"]
                }
                if (!TextUtils.isEmpty(fetched["list_item_id"])) {
                    listItemId = fetched["list_item_id"]
                }
                activityKeyword = if (TextUtils.isEmpty(fetched["activity_keyword"])) "" else fetched["activity_keyword"]
                videoCardType = if (TextUtils.isEmpty(fetched["video_card_type"])) "" else fetched["video_card_type"]
                itemRank = if (TextUtils.isEmpty(fetched["item_rank"])) "" else fetched["item_rank"]
                inspirationKeyword = if (TextUtils.isEmpty(fetched["inspiration_keyword"])) "" else fetched["inspiration_keyword"]
                inspirationResultId = if (TextUtils.isEmpty(fetched["inspiration_result_id"])) "" else fetched["inspiration_result_id"]
                inspirationSessionId = if (TextUtils.isEmpty(fetched["inspiration_session_id"])) "" else fetched["inspiration_session_id"]
                pageTab = if (TextUtils.isEmpty(fetched["page_tab"])) "" else fetched["page_tab"]
            }
        }
        val searchPlayScene = SearchModuleChecker.isSearchPlayScene(scene, feedParam?.getPlaylistPreviousPage())
        var setListItem = true
        // The search play scene branch needs a non-null aweme. setListItem plays the same role as
        // useAidAsId in buildParams.
        if (aweme != null && searchPlayScene) {
            val extraMap = HashMap<String, Any?>()
            val searchExtraParams = getSearchExtraParams(aweme)
            if (searchExtraParams != null) {
                if (searchExtraParams.containsKey("search_result_id")) {
                    searchExtraParams["search_result_id"]?.let { extraMap["search_result_id"] = it }
                }
                if (searchExtraParams.containsKey("token_type")) {
                    searchExtraParams["token_type"]?.let { extraMap["token_type"] = it }
                }
                if (getSearchFeedType(aweme) != null
                    && ("search_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_creation_aggregated_video" == getSearchFeedType(aweme))
                ) {
                    if (searchExtraParams.containsKey("item_rank")) {
                        searchExtraParams["item_rank"]?.let { extraMap["item_rank"] = it }
                    }
                }
                SearchFeedParamsBuilder.copyInspireGalleryParams(searchExtraParams, extraMap)
                val insidePageName = searchExtraParams["inside_page_name"]
                if (insidePageName != null) {
                    params.insidePageName = insidePageName
                }
                extraMap["comment_card_type"] = (SearchStateStore.fromAweme(aweme)
                    .bindingState().value() as SearchAwemeBindingState).awemeCommentType
                val commentId = (SearchStateStore.fromAweme(aweme)
                    .bindingState().value() as SearchAwemeBindingState).awemeCommentId
                extraMap["search_comment_id"] = commentId
                if (commentId.length > 0) {
                    extraMap["token_type"] = (SearchStateStore.fromAweme(aweme)
                        .bindingState().value() as SearchAwemeBindingState).awemeCommentType
                }
                searchExtraParams["search_third_result_type"]?.let {
                    extraMap["search_third_result_type"] = it
                }
                searchExtraParams["search_third_item_rank"]?.let {
                    extraMap["search_third_item_rank"] = it
                }
            }
            mobParams.putAll(extraMap)
            mobParams.putAll(SearchServiceDelegate.getAwemeParamsProvider().buildAwemeParams(aweme))
            // TextUtils.equals is true for two nulls, so inflowFilter is "1" only when the aweme
            // has no aid, and "0" otherwise. buildParams always writes "0".
            params.inflowFilter =
                if (TextUtils.equals(null as String?, aweme.getAid())) "1" else "0"
            setListItem = !SearchModuleChecker.isFeedPlayable(aweme)
        }
        if (TextUtils.isEmpty(rank)
            && "pgc_todays_news_card" == feedParam?.getEventType()
            && aweme != null
        ) {
            val feedHost = nv.feedPanelHost
            rank = if (feedHost != null) {
                val index = feedHost.indexOfAweme(aweme)
                index.toString() ?: ""
            } else {
                ""
            }
        }
        // Track params attached to awemeExtraParams are merged after the search extras and before
        // the shared params, so the shared params override them.
        val trackParams = awemeExtra?.trackParams
        if (trackParams != null) {
            mobParams.putAll(trackParams)
        }
        if (aweme != null && aweme.getAid() != null) {
            params.awemeId = aweme.getAid()
        }
        if (scene == "general_search") {
            params.videoTag = videoTag
        }
        var fullScreenFlag: String? = null
        if (SearchFeedParamsBuilder.isSearchPageScene(scene, searchId)) {
            params.rank = rank ?: ""
            val currentExtra = nv.awemeExtraParams
            fullScreenFlag = if (currentExtra != null && currentExtra.fullScreenFlag != null) {
                val flag = currentExtra.fullScreenFlag
                when (flag) {
                    0 -> "0"
                    1 -> "1"
                    else -> if (!FullScreenConfig.enabled) "0" else "1"
                }
            } else {
                if (!FullScreenConfig.enabled) "0" else "1"
            }
            mobParams["is_fullscreen"] = fullScreenFlag
            val listResultType = feedParam?.getListResultType()
            if (!TextUtils.isEmpty(listResultType)) {
                params.listResultType = listResultType
            }
            if (!TextUtils.isEmpty(searchThirdItemId)) {
                if (!TextUtils.isEmpty(aweme?.getAid())) {
                    searchThirdItemId = aweme?.getAid()
                }
                params.searchThirdItemId = searchThirdItemId
            }
        }
        if (!TextUtils.isEmpty(searchId)) {
            params.searchId = searchId
        }
        // The session id is added only when this setting returns 3 and the current context state
        // holds a non-empty session id. The state value must be a SearchContext, or the cast
        // throws.
        if (SearchSessionSetting.getValue() == 3) {
            val searchSessionId =
                (SearchStateStore.getCurrent().contextState().value() as SearchContext).searchSessionId
            if (searchSessionId.length > 0) {
                params.searchSessionId = searchSessionId
            }
        }
        // The source type and id are set only when the aweme has source info.
        if (!SearchSourceInfo.isEmpty(aweme)) {
            params.sourceType = SearchSourceInfo.getSourceType(aweme)
            params.sourceId = SearchSourceInfo.getSourceId(aweme)
        }
        // When no shared params are attached, a mutable copy of the service's extra params is made
        // so the enter doc keys can be added without touching the returned map.
        var sharedParams: Map<String, String>? = nv.awemeExtraParams?.sharedParams
        if (sharedParams == null) {
            val enterParams = LinkedHashMap<String, String>(SearchServiceDelegate.getExtraParams(aweme))
            sharedParams = enterParams
            // The flag attached to awemeExtraParams wins. The checker for the scene and previous
            // page is asked only when that flag is null.
            val addEnterDoc = nv.awemeExtraParams?.logFullscreenEnterDoc
                ?: SearchModuleChecker.shouldAddFullscreenEnterDoc(scene, feedParam?.getPlaylistPreviousPage())
            if (addEnterDoc && aweme != null) {
                val enterDoc = (SearchStateStore.fromAweme(aweme)
                    .bindingState().value() as SearchAwemeBindingState).fullscreenEnterDoc
                // Example: an enter doc with id "d7" and rank 3 adds fullscreen_enter_doc_id "d7"
                // and fullscreen_rank "3". A null doc id adds only the rank, and a null doc adds
                // neither, though the log line below is still written.
                if (enterDoc != null) {
                    val docId = enterDoc.docId
                    if (docId != null) {
                        enterParams["fullscreen_enter_doc_id"] = docId
                    }
                    enterParams["fullscreen_rank"] = enterDoc.rank.toString()
                }
                SearchLogger.log(
                    SearchLogger.newBuilder().append("current aweme: ").append(aweme.getAid()).append(' ')
                        .append(enterDoc?.docId).append(' ')
                        .append(enterDoc?.rank)
                )
            }
        }
        mobParams.putAll(sharedParams)
        if (!TextUtils.isEmpty(searchType)) {
            params.searchType = searchType
        }
        if (!TextUtils.isEmpty(isSearchScene)) {
            params.isSearchScene = isSearchScene
        }
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId
        }
        if (!TextUtils.isEmpty(rank)) {
            params.rank = rank
        }
        if (!TextUtils.isEmpty(searchRank)) {
            params.searchRank = searchRank
        }
        if (!TextUtils.isEmpty(itemRank)) {
            params.itemRank = itemRank
        }
        if (!TextUtils.isEmpty(inspirationKeyword)) {
            params.inspirationKeyword = inspirationKeyword
        }
        if (!TextUtils.isEmpty(inspirationResultId)) {
            params.inspirationResultId = inspirationResultId
        }
        if (!TextUtils.isEmpty(inspirationSessionId)) {
            params.inspirationSessionId = inspirationSessionId
        }
        if (!TextUtils.isEmpty(pageTab)) {
            params.pageTab = pageTab
        }
        if (!TextUtils.isEmpty(activityKeyword)) {
            params.activityKeyword = activityKeyword
        }
        if (!TextUtils.isEmpty(videoCardType)) {
            params.videoCardType = videoCardType
        }
        if (!TextUtils.isEmpty(searchTabName)) {
            params.searchTabName = searchTabName
        }
        if (!TextUtils.isEmpty(searchTabRank)) {
            params.searchTabRank = searchTabRank
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.searchKeyword = searchKeyword
        }
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId
            if (TextUtils.isEmpty(listItemId)) {
                if (setListItem) {
                    params.listItemId = aweme?.getAid()
                }
            } else {
                if (setListItem) {
                    params.listItemId = listItemId
                }
                params.searchThirdItemId = aweme?.getAid() ?: ""
            }
        }
        if ((scene == "general_search"
                || scene == "search_result"
                || scene == "trending_page"
                || SearchServiceDelegate.isSearchScene(scene))
            && !TextUtils.isEmpty(searchId)
        ) {
            params.searchId = searchId
        }
        if (!TextUtils.isEmpty(searchType)) {
            params.searchType = searchType
        }
        val mixId =
            if (aweme != null && aweme.playlist_info != null && aweme.playlist_info.getMixId() != null
                && aweme.playlist_info != null
            ) {
                aweme.playlist_info.getMixId()
            } else {
                null
            }
        if (!TextUtils.isEmpty(mixId)
            && !TextUtils.isEmpty(playlistSearchId)
            && TextUtils.equals(scene, "playlist")
        ) {
            params.searchId = playlistSearchId
        }
        // The builder attached to awemeExtraParams is used first. Otherwise one is made from the
        // host context's provider data, and when there is no host context, this step is skipped.
        var paramsBuilder = nv.awemeExtraParams?.paramsBuilder
        if (paramsBuilder == null) {
            val hostContext: Context? = nv.feedPanelHost?.getContext()
            if (hostContext != null) {
                val mobParamProvider: MobParamProvider = MobParamProviders.fromContext(hostContext)
                paramsBuilder = ProviderParamsBuilder(mobParamProvider.mobParamsData)
            }
        }
        if (paramsBuilder != null) {
            val builtParams = paramsBuilder.buildParams()
            if (builtParams != null) {
                // Any exception while merging the built params is caught, so the entries merged
                // before the throw stay in mobParams.
                try {
                    mobParams.putAll(builtParams)
                } catch (e: Exception) {
                }
            }
        }
        if (aweme != null) {
            val awemeMobParams = aweme.getMobParams()
            if (awemeMobParams != null) {
                mobParams.putAll(awemeMobParams)
            }
        }
        if (TextUtils.equals(previousPage, "from_ecom_search_inflow_v2")) {
            if (aweme?.getMobParams()?.get("is_inner") == "1") {
                params.searchResultId = aweme?.getAid()
            }
        }
        if (aweme != null) {
            val lynxParams = getSearchLynxLogParams(aweme)
            if (lynxParams != null && !lynxParams.isEmpty()) {
                mobParams.putAll(lynxParams)
            }
        }
        if (params.searchType == "general") {
            // An explicit full-screen flag decides. Without one, the match holds when the feed
            // param reports full screen 0 or the global setting is off. For example, no flag, no
            // feed param and the setting off gives true.
            val fullScreenMatched = if (!TextUtils.isEmpty(fullScreenFlag)) {
                fullScreenFlag == "0"
            } else {
                feedParam != null && feedParam.isFullScreen() == 0 || !FullScreenConfig.enabled
            }
            // Counters are zeroed only when lynx logging does not apply. If the attached extra
            // state marks the inner item as last consumed (Boolean true), they are left untouched.
            // Without awemeExtraParams, they are always zeroed.
            if (fullScreenMatched && !LynxLogHelper.shouldLogLynx(aweme)) {
                val currentExtra = nv.awemeExtraParams
                if (currentExtra != null) {
                    var lastConsumed: Any? = null
                    val extraState = currentExtra.extraState
                    if (extraState != null) {
                        val consumed = extraState["isInnerLastConsumed"]
                        if (consumed != null && consumed is Boolean) {
                            lastConsumed = consumed
                        }
                    }
                    if (lastConsumed != true) {
                        mobParams["click_times"] = "0"
                        mobParams["is_slide"] = "0"
                        mobParams["slide_rank"] = "0"
                    }
                } else {
                    mobParams["click_times"] = "0"
                    mobParams["is_slide"] = "0"
                    mobParams["slide_rank"] = "0"
                }
            }
            // Lynx logging is triggered from this builder as a side effect of building the params.
            if (LynxLogHelper.shouldLogLynx(aweme)) {
                LynxLogHelper.logLynx(aweme)
            }
        } else {
            mobParams.remove("click_times")
            mobParams.remove("is_slide")
            mobParams.remove("slide_rank")
            mobParams.remove("is_inner")
            mobParams.remove("rank_inner")
            mobParams.remove("inner_search_id")
        }
        val searchData = SearchContextSource.getSearchData()
        if (searchData != null) {
            lastFromGroupId = searchData.getSearchVideoModel().getGroupId()
        }
        // Here last_from_group_id is limited to general_search and search_result; the other
        // builders also include scenes the search service recognises.
        if ("general_search" == scene || "search_result" == scene) {
            params.last_from_group_id = lastFromGroupId
        }
        params.mobParams = mobParams
        return params
    }

    /**
     * Builds the video_play_finish parameters. It never returns early: a null controller context
     * gives a null scene, and a null aweme is guarded as in buildPlayTimeParams.
     */
    override fun buildPlayFinishParams(nv: FeedParamContext): EventParams {
        val aweme = nv.aweme
        val paramProvider = nv.paramProvider
        val controllerContext = nv.controllerContext
        val scene = controllerContext?.getEventType()
        val feedParam = paramProvider?.getParam()
        val playerHost = nv.playerHost
        val previousPage = nv.controllerContext?.getFrom()
        val params = SearchEventParams()
        var lastFromGroupId: String? = ""
        var rank: String?
        var videoTag: String?
        if (aweme != null) {
            rank = if (getRank(aweme) != -1) "${getRank(aweme)}" else RequestOrderUtils.getRequestOrder(9, aweme)
            videoTag = ""
            if (aweme.video != null && aweme.video.videoTag != null) {
                videoTag = aweme.video.videoTag.title
            }
            if (TextUtils.isEmpty(videoTag) && aweme.getNewLabel() == 1) {
                videoTag = "New"
            }
        } else {
            rank = ""
            videoTag = ""
        }
        if (TextUtils.isEmpty(rank)) {
            rank = RequestOrderUtils.getRequestOrder(1, aweme)
        }
        val playlistSearchId = feedParam?.getPlaylistSearchId()
        val searchTabName = if (aweme == null || getSearchTabName(aweme) == null) "" else getSearchTabName(aweme)
        val searchTabRank = if (aweme == null || getSearchTabRank(aweme) == null) "" else "${getSearchTabRank(aweme)}"
        var searchThirdItemId = feedParam?.getSearchThirdItemId()
        var searchType = feedParam?.getSearchType()
        var searchKeyword = feedParam?.getSearchKeyword()
        var searchId = feedParam?.getSearchId()
        if (SearchModuleChecker.isPlaylistSource(
                playerHost.getPlayerSessionId(), scene,
                AwemeContextProvider.forContext(nv.feedPanelHost?.getContext()).getPlaylistPreviousPage()
            )
            && TextUtils.isEmpty(searchId)
        ) {
            searchId = SearchIdResolver.resolveAwemeId(9, aweme)
        }
        var searchResultId = feedParam?.getSearchResultId()
        if (scene == "general_search"
            || SearchModuleChecker.isPlaylistSource(
                playerHost.getPlayerSessionId(), scene,
                AwemeContextProvider.forContext(nv.feedPanelHost?.getContext()).getPlaylistPreviousPage()
            )
        ) {
            if (TextUtils.isEmpty(searchResultId)) {
                searchResultId = SearchIdResolver.resolveAwemeId(aweme)
            }
        }
        val mobParams = LinkedHashMap<String, Any?>()
        // Unlike the other builders, this merge is not wrapped in a try, so an exception from the
        // base params propagates to the caller.
        mobParams.putAll(
            MobParamsHelper.buildAwemeMobParams(
                aweme,
                "video_play_finish",
                controllerContext?.getEventType(),
                null
            )
        )
        var listItemId = feedParam?.getListItemId()
        if (listItemId == null) {
            listItemId = ""
        }
        // The extra map gates the token_type copy and the fetch below. Unlike the other builders,
        // the fetch always asks the search service and never uses awemeExtraParams.
        val extraParams: Map<String, String>? = feedParam?.getExtra()
        var isSearchScene: String? = ""
        var searchRank: String? = ""
        var activityKeyword: String? = ""
        var videoCardType: String? = ""
        var itemRank: String? = ""
        var inspirationKeyword: String? = ""
        var inspirationResultId: String? = ""
        var inspirationSessionId: String? = ""
        var pageTab: String? = ""
        if (extraParams != null) {
            var tokenType: Any? = ""
            val searchExtraParams: Map<String, String>? = if (aweme != null) {
                getSearchExtraParams(aweme)
            } else {
                HashMap()
            }
            if (searchExtraParams != null && searchExtraParams.containsKey("token_type")) {
                tokenType = searchExtraParams["token_type"]
            }
            if (extraParams.containsKey("token_type")) {
                if (!ServiceManager.get().getService(ISearchService::class.java).isTrendingTokenCheckEnabled()
                    || extraParams["token_type"] != "tt_trendingcontent"
                    || "tt_trendingcontent" == tokenType
                ) {
                    mobParams["token_type"] = extraParams["token_type"] ?: ""
                }
            }
            if (aweme != null && !TextUtils.isEmpty(aweme.getAid())) {
                mobParams["aweme_id"] = aweme.getAid() ?: ""
            }
            var scenePage = feedParam?.getPreviousPageWithPlaylistScene()
            if (TextUtils.isEmpty(scenePage)) {
                scenePage = feedParam?.getShootEnterFrom()
            }
            // The fetch key is the previous page with playlist scene, or the shoot enter-from
            // value when that is empty, both read from the feed param.
            val fetched = SearchServiceDelegate.fetchSearchParams(scene, scenePage)
            if (fetched != null && !fetched.isEmpty()) {
                if (!TextUtils.isEmpty(fetched["search_id"])) {
                    searchId = fetched["search_id"]
                }
                if (!TextUtils.isEmpty(fetched["search_keyword"])) {
                    searchKeyword = fetched["search_keyword"]
                }
                if (!TextUtils.isEmpty(fetched["search_result_id"])) {
                    searchResultId = fetched["search_result_id"]
                }
                isSearchScene = if (TextUtils.isEmpty(fetched["is_search_scene"])) ""
                else fetched["is_search_scene"]
                if (!TextUtils.isEmpty(fetched["search_type"])) {
                    searchType = fetched["search_type"]
                }
                if (!TextUtils.isEmpty(fetched["rank"])) {
                    rank = fetched["rank"]
                }
                searchRank = if (TextUtils.isEmpty(fetched["search_rank"])) "" else fetched["search_rank"]
                if (!TextUtils.isEmpty(fetched["search_third_item_id"])) {
                    searchThirdItemId = fetched["search_third_item_id"]
                }
                if (!TextUtils.isEmpty(fetched["list_item_id"])) {
                    listItemId = fetched["list_item_id"]
                }
                activityKeyword = if (TextUtils.isEmpty(fetched["activity_keyword"])) "" else fetched["activity_keyword"]
                videoCardType = if (TextUtils.isEmpty(fetched["video_card_type"])) "" else fetched["video_card_type"]
                itemRank = if (TextUtils.isEmpty(fetched["item_rank"])) "" else fetched["item_rank"]
                inspirationKeyword = if (TextUtils.isEmpty(fetched["inspiration_keyword"])) "" else fetched["inspiration_keyword"]
                inspirationResultId = if (TextUtils.isEmpty(fetched["inspiration_result_id"])) "" else fetched["inspiration_result_id"]
                inspirationSessionId = if (TextUtils.isEmpty(fetched["inspiration_session_id"])) "" else fetched["inspiration_session_id"]
                pageTab = if (TextUtils.isEmpty(fetched["page_tab"])) "" else fetched["page_tab"]
            }
        }
        val playlistPreviousPage = feedParam?.getPlaylistPreviousPage()
        val searchPlayScene = SearchModuleChecker.isSearchPlayScene(scene, playlistPreviousPage)
        var setListItem = true
        // Same search play scene merge as the other builders, but without the comment card fields
        // or the comment token type override.
        if (aweme != null && searchPlayScene) {
            val extraMap = HashMap<String, Any?>()
            val searchExtraParams = getSearchExtraParams(aweme)
            if (searchExtraParams != null) {
                if (searchExtraParams.containsKey("search_result_id")) {
                    searchExtraParams["search_result_id"]?.let { extraMap["search_result_id"] = it }
                }
                if (searchExtraParams.containsKey("token_type")) {
                    searchExtraParams["token_type"]?.let { extraMap["token_type"] = it }
                }
                if (getSearchFeedType(aweme) != null
                    && ("search_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_aggregated_video" == getSearchFeedType(aweme)
                        || "search_music_creation_aggregated_video" == getSearchFeedType(aweme))
                ) {
                    if (searchExtraParams.containsKey("item_rank")) {
                        searchExtraParams["item_rank"]?.let { extraMap["item_rank"] = it }
                    }
                }
                SearchFeedParamsBuilder.copyInspireGalleryParams(searchExtraParams, extraMap)
                val insidePageName = searchExtraParams["inside_page_name"]
                if (insidePageName != null) {
                    params.insidePageName = insidePageName
                }
                searchExtraParams["search_third_result_type"]?.let {
                    extraMap["search_third_result_type"] = it
                }
                searchExtraParams["search_third_item_rank"]?.let {
                    extraMap["search_third_item_rank"] = it
                }
            }
            mobParams.putAll(extraMap)
            mobParams.putAll(SearchServiceDelegate.getAwemeParamsProvider().buildAwemeParams(aweme))
            params.inflowFilter =
                if (TextUtils.equals(null as String?, aweme.getAid())) "1" else "0"
            setListItem = !SearchModuleChecker.isFeedPlayable(aweme)
        }
        // The today's news card rank fallback applies only with a non-null aweme. Otherwise rank
        // keeps its empty value.
        if (TextUtils.isEmpty(rank)
            && "pgc_todays_news_card" == feedParam?.getEventType()
        ) {
            if (aweme != null) {
                val feedHost = nv.feedPanelHost
                rank = if (feedHost != null) {
                    val index = feedHost.indexOfAweme(aweme)
                    index.toString() ?: ""
                } else {
                    ""
                }
            }
        }
        if (aweme != null && aweme.getAid() != null) {
            params.awemeId = aweme.getAid()
        }
        // The video tag is reported for general_search and for any scene the search service
        // recognises.
        if (scene == "general_search"
            || SearchServiceDelegate.isSearchScene(scene)
        ) {
            params.videoTag = videoTag
        }
        var fullScreenFlag: String? = null
        if (SearchFeedParamsBuilder.isSearchPageScene(scene, searchId)) {
            params.rank = rank ?: ""
            val awemeExtra = nv.awemeExtraParams
            fullScreenFlag = if (awemeExtra != null && awemeExtra.fullScreenFlag != null) {
                val flag = awemeExtra.fullScreenFlag
                when (flag) {
                    0 -> "0"
                    1 -> "1"
                    else -> if (!FullScreenConfig.enabled) "0" else "1"
                }
            } else {
                if (!FullScreenConfig.enabled) "0" else "1"
            }
            mobParams["is_fullscreen"] = fullScreenFlag
            val listResultType = feedParam?.getListResultType()
            if (!TextUtils.isEmpty(listResultType)) {
                params.listResultType = listResultType
            }
            if (!TextUtils.isEmpty(searchThirdItemId)) {
                if (!TextUtils.isEmpty(aweme?.getAid())) {
                    searchThirdItemId = aweme?.getAid()
                }
                params.searchThirdItemId = searchThirdItemId
            }
        }
        if (!TextUtils.isEmpty(searchId)) {
            params.searchId = searchId
        }
        // The end-to-end session id comes from the search service and is set whenever it is
        // non-null, even if it is empty.
        val endToEndSessionId = SearchServiceDelegate.getEndToEndSearchSessionId()
        if (endToEndSessionId != null) {
            params.endToEndSearchSessionId = endToEndSessionId
        }
        if (!TextUtils.isEmpty(searchType)) {
            params.searchType = searchType
        }
        if (!TextUtils.isEmpty(isSearchScene)) {
            params.isSearchScene = isSearchScene
        }
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId
        }
        if (!TextUtils.isEmpty(rank)) {
            params.rank = rank
        }
        if (!TextUtils.isEmpty(searchRank)) {
            params.searchRank = searchRank
        }
        if (!TextUtils.isEmpty(itemRank)) {
            params.itemRank = itemRank
        }
        if (!TextUtils.isEmpty(inspirationKeyword)) {
            params.inspirationKeyword = inspirationKeyword
        }
        if (!TextUtils.isEmpty(inspirationResultId)) {
            params.inspirationResultId = inspirationResultId
        }
        if (!TextUtils.isEmpty(inspirationSessionId)) {
            params.inspirationSessionId = inspirationSessionId
        }
        if (!TextUtils.isEmpty(pageTab)) {
            params.pageTab = pageTab
        }
        if (!TextUtils.isEmpty(activityKeyword)) {
            params.activityKeyword = activityKeyword
        }
        if (!TextUtils.isEmpty(videoCardType)) {
            params.videoCardType = videoCardType
        }
        if (!TextUtils.isEmpty(searchTabName)) {
            params.searchTabName = searchTabName
        }
        if (!TextUtils.isEmpty(searchTabRank)) {
            params.searchTabRank = searchTabRank
        }
        if ((scene == "general_search"
                || scene == "search_result"
                || scene == "trending_page"
                || SearchServiceDelegate.isSearchScene(scene))
            && !TextUtils.isEmpty(searchId)
        ) {
            params.searchId = searchId
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.searchKeyword = searchKeyword
        }
        // Same list item rule as buildParams: a missing list item id falls back to the aweme id,
        // and a present one also sets searchThirdItemId to the aweme id. setListItem gates only
        // the list item writes.
        if (!TextUtils.isEmpty(searchResultId)) {
            params.searchResultId = searchResultId ?: ""
            if (TextUtils.isEmpty(listItemId)) {
                if (setListItem) {
                    params.listItemId = aweme?.getAid() ?: ""
                }
            } else {
                if (setListItem) {
                    params.listItemId = listItemId ?: ""
                }
                params.searchThirdItemId = aweme?.getAid() ?: ""
            }
        }
        if ((scene == "general_search"
                || scene == "search_result"
                || scene == "trending_page"
                || SearchServiceDelegate.isSearchScene(scene))
            && !TextUtils.isEmpty(searchId)
        ) {
            params.searchId = searchId
        }
        if (!TextUtils.isEmpty(params.searchType)) {
            params.searchType = searchType
        }
        val mixId =
            if (aweme != null && aweme.playlist_info != null && aweme.playlist_info.getMixId() != null
                && aweme.playlist_info != null
            ) {
                aweme.playlist_info.getMixId()
            } else {
                null
            }
        // The playlist search id replaces searchId as the last write, as in the other builders.
        if (!TextUtils.isEmpty(mixId)
            && !TextUtils.isEmpty(playlistSearchId)
            && TextUtils.equals(scene, "playlist")
        ) {
            params.searchId = playlistSearchId
        }
        val searchData = SearchContextSource.getSearchData()
        if (searchData != null) {
            lastFromGroupId = searchData.getSearchVideoModel().getGroupId()
        }
        if (scene == "general_search"
            || scene == "search_result"
            || SearchServiceDelegate.isSearchScene(scene)
        ) {
            params.last_from_group_id = lastFromGroupId
        }
        // In this builder, the aweme's own mob params are the second-to-last merge, followed only
        // by the lynx params.
        if (aweme != null) {
            val awemeMobParams = aweme.getMobParams()
            if (awemeMobParams != null) {
                mobParams.putAll(awemeMobParams)
            }
        }
        if (TextUtils.equals(previousPage, "from_ecom_search_inflow_v2")) {
            if (aweme?.getMobParams()?.get("is_inner") == "1") {
                params.searchResultId = aweme?.getAid()
            }
        }
        if (aweme != null) {
            val lynxParams = getSearchLynxLogParams(aweme)
            if (lynxParams != null && !lynxParams.isEmpty()) {
                mobParams.putAll(lynxParams)
            }
        }
        // For general search, the counters are zeroed only with an explicit "0" flag and no lynx
        // logging. Outside page scenes the flag is null, so nothing is zeroed. Other search types
        // drop the six keys.
        if (params.searchType == "general") {
            if (fullScreenFlag != null && fullScreenFlag == "0" && !LynxLogHelper.shouldLogLynx(aweme)) {
                mobParams["click_times"] = "0"
                mobParams["is_slide"] = "0"
                mobParams["slide_rank"] = "0"
            }
        } else {
            mobParams.remove("click_times")
            mobParams.remove("is_slide")
            mobParams.remove("slide_rank")
            mobParams.remove("is_inner")
            mobParams.remove("rank_inner")
            mobParams.remove("inner_search_id")
        }
        params.mobParams = mobParams
        return params
    }

    companion object {

        /**
         * Returns true for the four fixed search scenes and for scenes the search service
         * recognises, whatever the search id is. others_homepage, single_song and challenge count
         * only with a non-empty search id, so "challenge" with "" gives false. Every other scene
         * gives false.
         */
        @JvmStatic
        fun isSearchPageScene(scene: String?, searchId: String?): Boolean {
            return when {
                TextUtils.equals(scene, "general_search")
                    || TextUtils.equals(scene, "search_result")
                    || TextUtils.equals(scene, "search_ecommerce")
                    || TextUtils.equals(scene, "search_music")
                    || SearchServiceDelegate.isSearchScene(scene) -> true
                TextUtils.equals(scene, "others_homepage") -> !TextUtils.isEmpty(searchId)
                TextUtils.equals(scene, "single_song") -> !TextUtils.isEmpty(searchId)
                TextUtils.equals(scene, "challenge") -> !TextUtils.isEmpty(searchId)
                else -> false
            }
        }

        /**
         * Copies is_page and fullscreen_actual_rank from source to target, but only when the
         * source token_type is exactly "tt_inspire_gallery". A missing key is skipped rather than
         * written as null. The target's other entries are left as they are.
         */
        @JvmStatic
        fun copyInspireGalleryParams(
            source: Map<String, String>,
            target: MutableMap<String, Any?>
        ) {
            if (source["token_type"] == "tt_inspire_gallery") {
                if (source["is_page"] != null) {
                    target["is_page"] = source["is_page"]!!
                }
                if (source["fullscreen_actual_rank"] != null) {
                    target["fullscreen_actual_rank"] = source["fullscreen_actual_rank"]!!
                }
            }
        }
    }
}
