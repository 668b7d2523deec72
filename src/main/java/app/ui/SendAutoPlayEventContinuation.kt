/*
 * Assembles one search-video auto-play analytics event and hands it to a coroutine on the IO
 * dispatcher for sending. Values from videoParams, the listener's player data and search info, the
 * preload settings, the aweme and the play metrics all go into one AnalyticsEventBuilder. Several
 * keys, such as token_type, are put more than once along the way, so the order of steps matters.
 * Search-to-first-frame timings are added only while SearchBehaviorTimingTracker.isReported is
 * false, and that shared flag is set before they are written. The work sits between TraceLogger
 * begin and end markers.
 */
package app.ui

import android.text.TextUtils
import android.util.Log
import com.ss.android.ugc.aweme.api.IAnchorBusinessOutBridgeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchExtraParams

internal suspend fun sendVideoAutoPlayEvent(
    videoParams: ItemMobParam?,
    fragment: SearchPlayListener,
    aweme: Aweme?,
    preloadSettings: PreloadSettings,
    frameState: SearchPlayerController?,
    clickSearchTimestamp: Long?,
    playStartTimestamp: Long?,
    firstFrameTimestamp: Long,
    metrics: PlayMetrics?,
    clickSearchTimeSource: String,
    timestamp: Long,
    itemInfo: SearchItemInfo
) {
    TraceLogger.begin("SearchVideoMob@8552.sendVideoAutoPlayEvent\$1")
    val mobEvent = AnalyticsEventBuilder(videoParams)
    // Uses videoParams.searchSource unless it is null or empty, then falls back to the listener's
    // source; e.g. null videoParams and an empty listener source give "general_search" on the next
    // line.
    val enterFrom = if (TextUtils.isEmpty(videoParams?.searchSource)) fragment.getSearchSource() else videoParams?.searchSource ?: ""
    mobEvent.enterFrom = if (enterFrom.isNotEmpty()) enterFrom else "general_search"
    mobEvent.keyword = videoParams?.keyword
    mobEvent.playShareId = (fragment.playerData?.playShareId ?: "")
    mobEvent.bindAweme(aweme)
    mobEvent.searchTag = videoParams?.searchTag
    mobEvent.searchId = videoParams?.enterFrom ?: preloadSettings.defaultEnterFrom
    mobEvent.sourceTag = (fragment.playerData?.sourceTag ?: "")
    mobEvent.sessionId = (fragment.playerData?.sessionId ?: "")
    mobEvent.rank = 0
    mobEvent.tagId = videoParams?.tagId
    mobEvent.titleText = videoParams?.inlineCardTypeProvider?.invoke(aweme)
    // tagId is used only when it is non-null and non-empty; otherwise the preload anchorId is
    // used.
    mobEvent.anchorId = if (videoParams?.tagId != null && videoParams.tagId.isNotEmpty()) {
        videoParams.tagId
    } else {
        preloadSettings.anchorId
    }
    mobEvent.rankFlag = videoParams?.rankFlag
    mobEvent.searchFlag = videoParams?.searchFlag
    // With the flag on, the item id comes from the idProvider callback, or from the preload
    // fallback when the provider or its result is null; with it off, the listener's play share id
    // is used.
    if (SearchResultIdEmptyFixFlag.isEnabled()) {
        mobEvent.itemId = videoParams?.idProvider?.invoke(aweme) ?: preloadSettings.itemIdFallback
    } else {
        mobEvent.itemId = fragment.getPlayShareId()
    }
    // The factory's video_play parameters are merged here, ahead of the videoParams-specific keys
    // below.
    mobEvent.putAll(ItemMobParamsFactory.create(aweme, "video_play", fragment.getSearchSource(), null))
    val defaultFlag = "0"
    if (videoParams != null) {
        val searchItemInfo = itemInfo
        val searchPlayListener = fragment
        if (videoParams.tokenType.isNotEmpty()) {
            mobEvent.put("token_type", videoParams.tokenType)
        }
        // tikbot and viral_song token types each add one extra key on top of token_type.
        if (videoParams.tokenType == "tikbot") {
            mobEvent.putInt(searchItemInfo.isQuoteVideo, "is_quote_video")
        }
        if (videoParams.tokenType == "viral_song") {
            mobEvent.put("is_music_chart", "1")
        }
        videoParams.searchResultParam?.let { mobEvent.put("search_source", it) }
        if (videoParams.fullscreenFlag.isNotEmpty()) {
            // When videoParams exists, is_fullscreen is always present: the flag value, or "0"
            // when it is empty.
            mobEvent.put("is_fullscreen", videoParams.fullscreenFlag)
        } else {
            mobEvent.put("is_fullscreen", defaultFlag)
        }
        if (videoParams.maxRecordDuration.isNotEmpty()) {
            mobEvent.put("max_shoot_time", videoParams.maxRecordDuration)
        }
        if (videoParams.rank.isNotEmpty()) {
            mobEvent.itemRank = videoParams.rank
        }
        // universal_rank and insert_type are written only when universalRank is set; the insert
        // type prefers the listener's search info and falls back to itemInfo.
        videoParams.universalRank?.let {
            mobEvent.putInt(it, "universal_rank")
            val insertType = searchPlayListener.getSearchInfo()?.insertType ?: searchItemInfo.insertType
            mobEvent.put("insert_type", insertType)
        }
        if (videoParams.extParams.isNotEmpty()) {
            mobEvent.putAll(videoParams.extParams)
        }
        if (videoParams.entityType != null && videoParams.entityType.isNotEmpty()) {
            mobEvent.put("entity_type", videoParams.entityType)
        }
        if (videoParams.isEntity != null && videoParams.isEntity.isNotEmpty()) {
            mobEvent.put("is_entity", videoParams.isEntity)
        }
        videoParams.searchCardType?.let { mobEvent.put("search_card_type", it) }
        videoParams.mixFeedModule?.let { mobEvent.put("module", it) }
    }
    // item_rank from the player's videoKey is put only when it is non-empty; a null player data or
    // key yields nothing.
    val itemRank = fragment.playerData?.videoKey ?: ""
    if (itemRank.isNotEmpty()) {
        mobEvent.put("item_rank", itemRank)
    }
    AwemeIdResolver.resolve(aweme)?.let { mobEvent.put("aweme_id", it) }
    val searchInfo = fragment.getSearchInfo()
    // searchType 8 forces "visual"; otherwise the preload tab name is mapped, and a null mapping
    // becomes an empty string.
    val tabName = if (searchInfo?.searchType == 8) "visual" else SearchTypeMapper.map(preloadSettings.tabName) ?: ""
    mobEvent.put("search_type", tabName)
    // Both flags are "1" only when the player-data field is true; null player data counts as "0".
    mobEvent.put("search_is_caption_translated", if (fragment.playerData?.isPrepared == true) "1" else "0")
    mobEvent.put("search_is_title_translated", if (fragment.playerData?.isReleased == true) "1" else defaultFlag)
    // Precondition: the settings state must hold a PreloadSettings, because as throws
    // ClassCastException for any other type.
    val contextState = fragment.searchContext.settingsState().value as PreloadSettings
    mobEvent.put("is_page", contextState.pageName)
    // The custom token type is always put; only when it is empty does the aweme's search extra
    // params supply token_type.
    mobEvent.put("token_type", fragment.getCustomTokenType())
    if (fragment.getCustomTokenType().isEmpty()) {
        val extraParams = aweme?.let { getSearchExtraParams(it) }
        extraParams?.get("token_type")?.let { mobEvent.put("token_type", it) }
    }
    // Extra params need both the aweme and the frame state, whose seeking flag is passed in;
    // otherwise an empty map is merged.
    val paramsMap = if (aweme != null && frameState != null) {
        SearchParamsUtil.buildExtraParams(aweme, frameState.isSeeking)
    } else {
        emptyMap()
    }
    mobEvent.putAll(paramsMap)
    // Report the search-to-first-frame timings only once, and only for a new search session
    if (clickSearchTimestamp != null && !SearchBehaviorTimingTracker.isReported) {
        val playerContext = fragment.searchContext.sessionState().value as PlayerContext2
        val searchInfo = fragment.getSearchInfo()
        val searchSessionId = searchInfo?.tagId
        // The current session is the search info tagId when non-empty, else the preload anchorId;
        // timings are sent only when it differs from the player context's searchSession.
        val sessionId = if (searchSessionId != null && searchSessionId.isNotEmpty()) {
            searchSessionId
        } else {
            val contextState2 = fragment.searchContext.settingsState().value as PreloadSettings
            contextState2.anchorId
        }
        if (playerContext.searchSession != sessionId) {
            // Setting the flag first means later calls skip this block while it stays true.
            SearchBehaviorTimingTracker.isReported = true
            // A missing play start counts as 0; e.g. click 1000, start null and first frame 1500
            // give clickToPlay -1000, playToFirstFrame 1500 and clickToFirstFrame 500.
            val clickToPlay = (playStartTimestamp ?: 0L) - clickSearchTimestamp
            val playToFirstFrame = (firstFrameTimestamp - (playStartTimestamp ?: 0L))
            val clickToFirstFrame = (firstFrameTimestamp - clickSearchTimestamp)
            val timeSource = clickSearchTimeSource
            if (metrics != null) {
                // The first-frame time is stored on metrics before the gaps are read, so the check
                // and log below see this value.
                metrics.firstFrameTimeMillis = firstFrameTimestamp
                val endToEnd = metrics.getClickToStartGap().toString()
                mobEvent.put("search_end_to_end", endToEnd, ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("draw_end_to_first_frame", metrics.run { getDrawEndToFirstFrame() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("draw_end_to_begin_play", metrics.run { getDrawEndToBeginPlay() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("search_perform_play", metrics.run { getBeginToEndDuration() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("player_dispatch_prepare", metrics.run { getDispatchPrepareGap() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("player_perform_prepare", metrics.run { getEndToFirstFrameGap() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("tt_player_perform_prepare", metrics.ttPlayerPerformPrepare.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("player_prepare_to_first_frame", metrics.run { getFirstFrameToCreateGap() }.toString(), ValueFormatter.IDENTITY_FORMATTER)
                mobEvent.put("search_dispatch_first_frame", metrics.run { getSourceToFirstFrame() }.toString())
            }
            mobEvent.put("start_click_search_end_play", clickToPlay.toString())
            mobEvent.put("start_play_end_first_frame", playToFirstFrame.toString())
            mobEvent.put("start_click_search_end_first_frame", clickToFirstFrame.toString())
            mobEvent.put("click_search_time_source", timeSource)
        }
    }
    // Computed only for the log: -1 when either time is not positive, 0 when the gap is not
    // positive, else the gap; e.g. first frame 1500 and click 1000 give 500.
    if (metrics != null) {
        val firstFrame = metrics.firstFrameTimeMillis
        var clickSearchToFirstFrame = 0L
        if (firstFrame > 0L && metrics.clickSearchTime > 0L) {
            val gap = firstFrame - metrics.clickSearchTime
            if (gap > 0L) {
                clickSearchToFirstFrame = gap
            }
        } else {
            clickSearchToFirstFrame = -1L
        }
        LogInterceptor.onLog(
            Log.d(
                "SearchVideoMob",
                "Metrics@${Integer.toHexString(metrics.hashCode())}" +
                    ", clickSearch:${metrics.clickSearchTime}" +
                    ", drawEnd:${metrics.drawEndTime}" +
                    ", autoplayCheck:${metrics.autoplayCheckTime}" +
                    ", beginPlay:${metrics.beginPlayTime}" +
                    ", endPlay:${metrics.endPlayTime}" +
                    ", beginPrepare:${metrics.beginPrepareTime}" +
                    ", endPrepare:${metrics.endPrepareTime}" +
                    ", player firstFrame:${metrics.playerFirstFrameTime}" +
                    ", search firstFrame:${metrics.firstFrameTimeMillis}" +
                    ", click_search_to_first_frame:$clickSearchToFirstFrame" +
                    ", search_end_to_end:${metrics.getClickToStartGap()}" +
                    ", draw_end_to_first_frame:${metrics.getDrawEndToFirstFrame()}" +
                    ", draw_end_to_begin_play:${metrics.getDrawEndToBeginPlay()}" +
                    ", search_perform_play:${metrics.getBeginToEndDuration()}" +
                    ", player_dispatch_prepare:${metrics.getDispatchPrepareGap()}" +
                    ", player_perform_prepare:${metrics.getEndToFirstFrameGap()}" +
                    ", tt_player_perform_prepare:${metrics.ttPlayerPerformPrepare}" +
                    ", player_prepare_to_first_frame:${metrics.getFirstFrameToCreateGap()}" +
                    ", search_dispatch_first_frame:${metrics.getSourceToFirstFrame()}"
            )
        )
    }
    // Featured-answer-enhanced awemes have showFlag cleared.
    if (MixFeedMapper.isFeaturedAnswerEnhance(aweme)) {
        mobEvent.showFlag = false
    }
    // Anchor template keys are added only when the service exists and returns info, and each key
    // only when its value is non-null.
    val iAnchorBusinessOutBridgeService = fragment.anchorService.value as IAnchorBusinessOutBridgeService?
    if (iAnchorBusinessOutBridgeService != null) {
        val anchorInfo = iAnchorBusinessOutBridgeService.getTemplateAnchorInfo(aweme)
        if (anchorInfo != null) {
            anchorInfo.ttTemplateAnchorStatus?.let { mobEvent.put("tt_template_anchor_status", it) }
            anchorInfo.ttTemplateAnchorMessage?.let { mobEvent.put("tt_template_anchor_message", it) }
            anchorInfo.ttTemplateAnchorExtra?.let { mobEvent.put("tt_template_anchor_extra", it) }
        }
    }
    // 1 when templateAssetInfo is non-null and non-empty; 0 for a null aweme or a null or empty
    // list.
    mobEvent.putInt(if (!aweme?.templateAssetInfo.isNullOrEmpty()) 1 else 0, "is_ic_assetinfo_dispatch")
    AwemeCardReporter.fillAwemeCard(aweme, mobEvent)
    // report is called here, before flag, the comment keys and the tracking params below are added
    // to the builder.
    MobCommonReporter.report(mobEvent)
    mobEvent.flag = if (AwemeDescUtils.isDescEnabled(aweme)) 1 else 0
    val listModelOrNull = fragment.playerData?.aweme?.fromAweme()?.resultHolder?.value?.awemeCommentType
    mobEvent.put("comment_card_type", listModelOrNull)
    val awemeRawDataOrNull = fragment.playerData?.aweme?.fromAweme()?.resultHolder?.value?.awemeCommentId
    // With a comment id, token_type is put again from the comment type; without one,
    // search_comment_id is written as an empty string.
    if (awemeRawDataOrNull != null) {
        mobEvent.put("search_comment_id", awemeRawDataOrNull)
        mobEvent.put("token_type", fragment.playerData?.aweme?.fromAweme()?.resultHolder?.value?.awemeCommentType, ValueFormatter.IDENTITY_FORMATTER)
    } else {
        mobEvent.put("search_comment_id", "")
    }
    System.currentTimeMillis()
    // The landing marker counts only when it parses to exactly 1; missing or non-numeric values
    // give 0.
    val isFromLandingPage = if (fragment.getSearchInfo()?.trackingParams?.get("is_from_landing_page")?.toIntOrNull() == 1) 1 else 0
    // Tracking params are filled when the listener is not landing or the search came from a
    // landing page.
    if (fragment.isNotLanding || isFromLandingPage != 0) {
        EventParamFiller.fill(mobEvent, fragment.getSearchInfo()?.trackingParams, fragment.getCurrentAweme())
    }
    val trackingParams = videoParams?.trackingParams
    if (videoParams != null && !trackingParams.isNullOrEmpty()) {
        mobEvent.putAll(trackingParams)
    }
    mobEvent.putAll(AwemeExtraParams.build(aweme))
    val io = IoDispatcher
    // The built event, aweme and listener go to a coroutine launched on the IO dispatcher; the
    // trace end is recorded after the launch call returns.
    val sendAutoPlayEventContinuation = SearchVideoAutoPlayEventCoroutine(mobEvent, aweme, fragment, null)
    CoroutineLauncher4.launch(io, sendAutoPlayEventContinuation)
    TraceLogger.end("SearchVideoMob@8552.sendVideoAutoPlayEvent\$1")
}
