/*
 * Turns player callbacks for one search-result video into analytics and monitoring events:
 * play-finish and play_time reports, first-frame, failure and buffering monitor events, and
 * crosstalk records that link related events across a search session. State is shared through
 * playerData (start times, play metrics, share info) and through process-wide stores such as
 * SurveyTimeStore, PlayShareManager and MonitorEvent2Registry. A typical play runs onPlayPrepare,
 * then onRenderFirstFrame, which opens play-time counting via startPlayTimeCalc. Pauses and
 * resumes follow, then onPausePlay (or resetPlayState under PlayShareSwitch) closes counting via
 * stopPlayTimeCalc, which posts play_time only when more than 100 ms elapsed. Many callbacks stamp
 * eventTimeline, which reportSearchCrosstalk copies into its record. Search fields such as
 * enter_from, search_id and play token come from the item's SearchParams first and from
 * searchAbility's current search signal as fallback.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.signal.SearchIntermediateAwemeInfo
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.TreeMap

// 搜索结果视频的播放监听，负责播放时长、完播与卡顿等埋点
open class SearchPlayListener(
    @JvmField val playerData: VideoDataProvider?,
    @JvmField val searchAbility: ISearchContextAbility
) : PlayerState {

    companion object {
        @JvmField
        var currentAweme: Aweme? = null

        // 视觉搜索对应的 type 取值
        private const val VISUAL_SEARCH_TYPE = 8
    }

    /**
     * When true, both the play-finish and play_time reports inject landing-page parameters even if
     * extraParams lacks is_from_landing_page = 1.
     */
    @JvmField var forceReport = false
    /**
     * Set on first frame or resume and cleared by onPlayReset; onPlayFailed uses it to pick error
     * code 302 (a frame was already shown) over 301.
     */
    @JvmField var hasRenderedFirstFrame = false
    /**
     * Wall-clock ms of the last buffering start; 0 means no start seen yet, in which case a
     * buffering end adds 0 ms.
     */
    @JvmField var bufferStartTime = 0L
    /**
     * Sum of buffering spans since the last 305 report; only buffering-end callbacks add to it,
     * and it is zeroed once it passes 3000 ms.
     */
    @JvmField var bufferedDuration = 0L
    /**
     * Buffering starts since the last 306 report; zeroed when it reaches 3.
     */
    @JvmField var bufferingCount = 0

    /**
     * Created on first need in onRenderFirstFrame or onResumePlay when PlayTrackerFlag is on, so
     * it stays null otherwise and every use goes through a null-safe call.
     */
    @JvmField var playTimeTracker: PlayerState5? = null

    /**
     * Copied into each crosstalk PlayRecord as its error, together with bufferPercent.
     */
    @JvmField var lastError: Exception? = null
    @JvmField var bufferPercent = 0L

    /**
     * With SearchResultIdEmptyFixFlag on, the token provider ignores its Aweme argument and reads
     * the play token from the search signal at call time, and the extra id is the item's groupId.
     * With the flag off only the extra id provider is installed, using aid. When getSearchInfo()
     * returns null nothing is installed.
     */
    init {
        if (SearchResultIdEmptyFixFlag.isEnabled()) {
            val info = getSearchInfo()
            if (info != null) {
                info.tokenProvider = { _: Aweme? -> searchAbility.getSearchSignal().currentValue().playToken }
                info.extraIdProvider = { aweme: Aweme? -> aweme?.groupId }
            }
        } else {
            getSearchInfo()?.extraIdProvider = { aweme: Aweme? -> aweme?.aid }
        }
    }

    @JvmField val settingsLazy = lazy { SettingsProvider.getInstance() }

    /**
     * Resolved on first access; its value may be null, so every cancel and onLoopPlay call goes
     * through a null-safe call.
     */
    @JvmField val autoReplayComponent = lazy { get<AutoReplayComponent>() }

    @JvmField val playerSettingsLazy = lazy { PlayerSettings() }

    // ========== 缓存事件引用，用于描述「引发串台的事件」 ==========
    @JvmField val eventTimeline = TreeMap<Long, String>()
    /**
     * The record most recently built by reportSearchCrosstalk; clearCrosstalkCache removes it from
     * every registry set but leaves this reference in place.
     */
    @JvmField var lastSearchEvent: PlayRecord? = null

    /**
     * Returns null for the flag; together with the empty overrides below, this listener does no
     * preloading, supplies no views and queues no next tasks.
     */
    final override fun getNullableFlag(): Boolean? {
        return null
    }

    final override fun setIndexPosition(position: Int) {}

    /**
     * Closes an open play-time span before the share entry is dropped. With PlayShareSwitch on,
     * stopPlayTimeCalc runs only when the share info or playerData holds a start time above -1;
     * after stopPlayTimeCalc has already reset both to -1, a reset does not post a second
     * play_time event. With BeautyFeatureGate on, the entry for this player's share id is removed
     * from the shared store.
     */
    final override fun resetPlayState() {
        if (PlayShareSwitch.isEnabled()) {
            // Example: share start -1 and playerData.startTimeMs 5000 give 5000; share start 4000
            // gives 4000 regardless of startTimeMs.
            val startPlayTime = playerData?.getPlayShareInfo()?.startTime?.takeIf { it > -1L }
                ?: playerData?.startTimeMs
            if (startPlayTime != null && startPlayTime > -1L) {
                stopPlayTimeCalc()
            }
        }

        if (BeautyFeatureGate.isEnabled()) {
            val store = PlayShareManager.store
            val playShareId = playerData?.getPlayShareId()
            if (store.shareMap.isNotEmpty() && playShareId != null) {
                store.shareMap.remove(playShareId)
            }
        }
    }

    /**
     * Builds the log payload handed to the play tracker on first frame or resume. renderDuration
     * is the first-frame duration in ms computed by the caller, or 0 when the metrics had no start
     * time.
     */
    fun buildPlayLogInfo(renderDuration: Long): PlayLogInfo {
        return PlayLogInfo().apply {
            this.renderDuration = renderDuration
            awemeId = playerData?.currentAweme?.aid ?: ""
            playInfo = playerData?.playMetrics
            // lynx is true only when the item's POI anchor card carries a non-empty lynx schema;
            // any null along the chain gives false.
            val lynxSchema = playerData?.currentAweme?.poiDataStruct?.videoAnchor?.poiAnchorCard?.lynxSchema
            this.lynx = lynxSchema != null && StringUtils3.isNotEmpty(lynxSchema)
            enterFrom = getEnterFrom()
            source = "search_outer"
            // rank is -1 when playerData or its position is missing.
            val position = playerData?.playerPosition ?: -1
            extra["rank"] = position
            this.extra2("card_type", playerData?.searchInfo?.cardType ?: "")
            val type = searchAbility.getSearchSignal().currentValue().searchTypeIndex
            // The same search-type rule appears in both reports and in the crosstalk record:
            // searchInfo.type 8 forces "visual", otherwise the tab name for the signal's type
            // index, or empty when TabNameHelper has none.
            val searchTypeResult = if (getSearchInfo()?.type == VISUAL_SEARCH_TYPE) {
                "visual"
            } else {
                TabNameHelper.getSearchType(type) ?: ""
            }
            this.extra2("search_type", searchTypeResult)
            this.extra2("search_id", playerData?.searchInfo?.searchId ?: "")
            // Extra params are added after all the fixed keys above, one entry at a time.
            getSearchInfo()?.extraParams?.takeIf { it.isNotEmpty() }?.forEach { (k, v) -> this.extra2(k, v) }
        }
    }

    /**
     * Resolution order: non-empty searchInfo.enterFrom, else playerData.searchSource, else
     * "general_search". Example: enterFrom "" and searchSource "source_a" give "source_a"; both
     * empty give "general_search".
     */
    fun getEnterFrom(): String {
        val info = getSearchInfo()
        val rawEnterFrom = if (info?.enterFrom.isNullOrEmpty()) getSearchSource() else info?.enterFrom ?: ""
        return if (StringUtils3.isNotEmpty(rawEnterFrom)) rawEnterFrom else "general_search"
    }

    fun getCurrentAweme(): Aweme? = playerData?.currentAweme

    fun getSearchSource(): String {
        return playerData?.searchSource ?: ""
    }

    /**
     * Every search field read in this class comes through here; it is null whenever playerData or
     * its searchInfo is null.
     */
    fun getSearchInfo(): SearchParams? = playerData?.searchInfo

    /**
     * Three-level fallback, used by the reports when SearchResultIdEmptyFixFlag is off:
     * searchInfo.playToken, then the installed tokenProvider for the current item, then the search
     * signal's token. Empty strings count as missing at the first two levels and fall through; the
     * last level is returned as is, even if empty.
     */
    fun getPlayToken(): String? {
        val infoToken = getSearchInfo()?.playToken
        if (!infoToken.isNullOrEmpty()) {
            return infoToken
        }
        val paramsToken = getSearchInfo()?.tokenProvider?.invoke(getCurrentAweme())
        if (!paramsToken.isNullOrEmpty()) {
            return paramsToken
        }
        return searchAbility.getSearchSignal().currentValue().playToken
    }

    fun getCustomTokenType(): String {
        return searchAbility.getSearchSignal().currentValue().tokenType
    }

    /**
     * True only when captions are enabled for this player and the current item's caption list has
     * at least one entry; a null anywhere gives false.
     */
    fun isCaptionAvailable(): Boolean {
        if (playerData?.captionEnabled != true) return false
        return getCurrentAweme()?.video?.captionModel?.captionList?.isNotEmpty() == true
    }

    /**
     * Builds a PlayRecord for an event linked to others by a crosstalk id and files it in the
     * process-wide MonitorEvent2Registry. The id comes from the first related event's
     * crosstalk_id, or "" when none is found, so records without an id share the "" bucket.
     */
    fun reportSearchCrosstalk(awemeId: String?, relatedEvents: List<Map<String, Any?>>?) {
        // Does nothing unless SearchCardLambdaFlag is on; lastSearchEvent is then left unchanged.
        if (!SearchCardLambdaFlag.isEnabled()) return
        val sessionInfo = EcSearchGeneralExperienceProxy.instance.sessionInfo
        val type = searchAbility.getSearchSignal().currentValue().searchTypeIndex
        val searchType = if (getSearchInfo()?.type == VISUAL_SEARCH_TYPE) {
            "visual"
        } else {
            TabNameHelper.getSearchType(type) ?: ""
        }
        val commonParams = linkedMapOf<String, Any?>(
            "search_session_id" to sessionInfo.sessionId,
            "search_id" to (playerData?.searchInfo?.searchId ?: ""),
            "card_type" to (playerData?.searchInfo?.cardType ?: ""),
            "enter_from" to getEnterFrom(),
            "search_type" to searchType
        )
        val currentEvent = PlayRecord().apply {
            crosstalkId = ListUtils10.firstOrNull(relatedEvents)?.get("crosstalk_id")?.toString() ?: ""
            sessionId = sessionInfo.sessionId
            searchId = playerData?.searchInfo?.searchId ?: ""
            enterFrom = getEnterFrom()
            this.searchType = searchType
            cardType = playerData?.searchInfo?.cardType ?: ""
            this.awemeId = awemeId
            rank = playerData?.playerPosition ?: -1
            this.bufferPercent = this@SearchPlayListener.bufferPercent
            // A copy, so later pause or buffering stamps and clearCrosstalkCache do not alter the
            // recorded timeline.
            timeline = TreeMap<Long, String>().apply { putAll(eventTimeline) }
            this.relatedEvents = relatedEvents
            error = lastError
        }
        // Kept so clearCrosstalkCache can later pull this record out of the registry.
        lastSearchEvent = currentEvent

        // 插入新 event
        val store = MonitorEvent2Registry.records
        // Previous records for the same id. A record equal to the new one is removed first, so the
        // report below sees only the others.
        val refs = store[currentEvent.crosstalkId]
        refs?.remove(currentEvent) // 先删掉集合里的同一条记录
        // The background report gets the old set, or null when this id is new. The registry then
        // gets a fresh copy of that set plus the new record, so the set handed to the background
        // task is no longer the stored one and later registry edits do not reach it.
        ExecutorHolder.backgroundExecutor().execute {
            MonitorEvent2Registry.reportCrosstalk(refs, currentEvent, commonParams)
        }
        // Example: id "c1" with stored {A} and new B reports {A} with B, and the registry then
        // holds {A, B}; a second call with a record equal to B reports {A} again and stores {A, B}
        // with B at the end.
        val newSet = if (refs == null) {
            LinkedHashSet<PlayRecord>()
        } else {
            LinkedHashSet<PlayRecord>().apply { addAll(refs) }
        }
        newSet.add(currentEvent)
        store[currentEvent.crosstalkId] = newSet
    }

    /**
     * Clears this listener's timeline and removes its last crosstalk record from every set in the
     * shared registry; emptied sets stay in the map. Without a prior reportSearchCrosstalk only
     * the timeline is cleared.
     */
    fun clearCrosstalkCache() {
        eventTimeline.clear()
        val lastEvent = lastSearchEvent ?: return
        MonitorEvent2Registry.records.values.forEach { value ->
            value.remove(lastEvent)
        }
    }

    /**
     * Posts the play-finish event for the current item and does nothing when there is none.
     * onPlayCompletedFirstTime calls it with CompletionParams.current() as groupData. Most values
     * come from searchInfo first and the search signal second, and the event is posted once, at
     * the end.
     */
    fun reportSearchPlayEvent(groupData: Map<String, String>?) {
        if (getCurrentAweme() == null) return
        PlayEventReporter(getSearchInfo()).apply {
            val rawEnterFrom = if (TextUtils.isEmpty(getSearchInfo()?.enterFrom)) {
                getSearchSource()
            } else {
                getSearchInfo()?.enterFrom
            }
            // Same rule as getEnterFrom, written inline: an empty or null value resolves to
            // "general_search".
            enterFrom = if (!StringUtils3.isNotEmpty(rawEnterFrom) || rawEnterFrom == null) "general_search" else rawEnterFrom
            entryInfo = getSearchInfo()?.entryInfo
            pageTag = playerData?.pageTag ?: ""
            setAweme(getCurrentAweme())
            resultExtra = getSearchInfo()?.resultExtra
            sourcePage = playerData?.sourcePage ?: ""
            previousPage = playerData?.previousPage ?: ""
            pageIndex = 0
            rawSearchId = getSearchInfo()?.searchId
            extraId = getSearchInfo()?.extraIdProvider?.invoke(getCurrentAweme())
            // searchInfo.searchId is used only if non-empty; otherwise the signal's search id.
            searchId = getSearchInfo()?.searchId?.takeIf { StringUtils3.isNotEmpty(it) }
                ?: searchAbility.getSearchSignal().currentValue().searchId
            // With the fix flag on, the token comes from the provider, and from the signal only
            // when the provider returns null; an empty provider result is kept. With the flag off
            // getPlayToken applies its empty-aware fallback.
            playToken = if (SearchResultIdEmptyFixFlag.isEnabled()) {
                getSearchInfo()?.tokenProvider?.invoke(getCurrentAweme())
                    ?: searchAbility.getSearchSignal().currentValue().playToken
            } else {
                getPlayToken()
            }
            // keyword falls back only on null; an empty searchInfo keyword is sent as is.
            keyword = getSearchInfo()?.keyword ?: searchAbility.getSearchSignal().currentValue().keyword
            appendParams(EventParamsFactory.build(getCurrentAweme(), "video_play_finish", getSearchSource(), null))
            appendParam("search_is_caption_translated", if (playerData?.captionTranslated == true) "1" else "0")
            appendParam("search_is_title_translated", if (playerData?.titleTranslated == true) "1" else "0")
            appendParam("is_page", searchAbility.getSearchSignal().currentValue().isPage)
            // token_type is appended up to three times in this order: the signal's custom type,
            // then the item's searchExtraParams value when the custom type is empty, then
            // searchInfo.tokenType when non-empty. stopPlayTimeCalc appends in a different order.
            appendParam("token_type", getCustomTokenType())
            if (getCustomTokenType().isEmpty()) {
                val token = getCurrentAweme()?.searchExtraParams?.get("token_type")
                if (token != null) {
                    appendParam("token_type", token)
                }
            }
            if (getSearchInfo()?.tokenType?.isNotEmpty() == true) {
                appendParam("token_type", getSearchInfo()!!.tokenType)
            }
            // tikbot items add is_quote_video from the current search context's item signal, not
            // from searchAbility.
            if (getSearchInfo()?.tokenType == "tikbot") {
                val isQuoteVideo = SearchContextHolder.getCurrent().getItemSignal().currentValue().isQuoteVideo
                appendValue(isQuoteVideo, "is_quote_video")
            }
            if (getSearchInfo()?.tokenType == "viral_song") {
                appendParam("is_music_chart", "1")
            }
            getSearchInfo()?.searchSource?.let {
                appendParam("search_source", it)
            }
            // is_fullscreen is always sent, defaulting to "0".
            if (getSearchInfo()?.isFullscreen?.isNotEmpty() == true) {
                appendParam("is_fullscreen", getSearchInfo()!!.isFullscreen)
            } else {
                appendParam("is_fullscreen", "0")
            }
            if (getSearchInfo()?.maxShootTime?.isNotEmpty() == true) {
                appendParam("max_shoot_time", getSearchInfo()!!.maxShootTime)
            }
            if (getSearchInfo()?.reportParams?.isNotEmpty() == true) {
                appendParams(getSearchInfo()!!.reportParams)
            }
            getSearchInfo()?.entityType?.takeIf { it.isNotEmpty() }?.let {
                appendParam("entity_type", it)
            }
            getSearchInfo()?.isEntity?.takeIf { it.isNotEmpty() }?.let {
                appendParam("is_entity", it)
            }

            if (getSearchInfo()?.listId?.isNotEmpty() == true) {
                listId = getSearchInfo()?.listId
            }

            // universal_rank / insert_type - 注入动态上报
            run {
                // universal_rank comes from searchInfo, else from the item signal; insert_type is
                // sent only when a rank exists, with the same fallback, and may be null.
                val rank = getSearchInfo()?.universalRank
                    ?: searchAbility.getItemSignal().currentValue().universalRank
                if (rank != null) {
                    appendValue(rank, "universal_rank")
                    val insertType = getSearchInfo()?.insertType
                        ?: searchAbility.getItemSignal().currentValue().insertType
                    appendParam("insert_type", insertType)
                }
            }

            val itemRank = playerData?.itemRank ?: ""
            if (StringUtils3.isNotEmpty(itemRank)) {
                appendParam("item_rank", itemRank)
            }
            appendParams(groupData)
            // aweme_id is sent only when AwemeIdResolver returns a value.
            AwemeIdResolver.resolve(getCurrentAweme())?.let {
                appendParam("aweme_id", it)
            }
            val type = searchAbility.getSearchSignal().currentValue().searchTypeIndex
            val searchType = if (getSearchInfo()?.type == VISUAL_SEARCH_TYPE) {
                "visual"
            } else {
                TabNameHelper.getSearchType(type) ?: ""
            }
            appendParam("search_type", searchType)
            // isPureVideo is false for items MixFeedMapper reports as mixed.
            isPureVideo = !MixFeedMapper.isMixed(getCurrentAweme())
            AwemeCardReporter.appendCardParams(getCurrentAweme(), this)
            MobCommonReporter.appendCommonParams(this)
            appendParam("module", getSearchInfo()?.module)

            getSearchInfo()?.extraParams?.takeIf { it.isNotEmpty() }?.let {
                appendParams(it)
            }

            // is_from_landing_page must parse to the integer 1; a missing key or a value that does
            // not parse as 1 leaves injection to forceReport.
            val isFromLandingPage =
                NumberUtils.toIntOrNull(getSearchInfo()?.extraParams?.get("is_from_landing_page")) == 1
            if (forceReport || isFromLandingPage) {
                LandingPageParamsInjector.inject(this, getSearchInfo()?.extraParams, getCurrentAweme())
            }
            appendParams(ExtraParamsInjector.build(getCurrentAweme()))
            // Posted once, after all parameters, including those from ExtraParamsInjector, are
            // appended.
            post()
        }
    }

    /**
     * Opens a play-time span; called on first frame and on resume. playerData.startTimeMs is
     * cleared to -1, so the span's start lives in the share info, whose startTime is set only
     * while it is still -1; a resume within an open span keeps the earlier start. When
     * getPlayShareInfo returns null, no start is kept for stopPlayTimeCalc to measure from.
     */
    fun startPlayTimeCalc() {
        playerData?.startTimeMs = -1L

        // Marks the first play in the shared survey store and clears its pending-first-play flag,
        // once.
        if (!SurveyTimeStore.hasPlayed) {
            SurveyTimeStore.hasPlayed = true
            SurveyTimeStore.pendingFirstPlay = false
        }

        // currentTime is null when there is no share info; renderStartTime then falls back to a
        // fresh clock read.
        val currentTime = playerData?.getPlayShareInfo()?.let {
            val now = System.currentTimeMillis()
            if (it.startTime == -1L) {
                it.startTime = now
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("startCalcPlayTime mStartPlayTime = ").append(it.startTime)
                        .append(", aid = ").append(it.aweme?.aid ?: "null")
                )
            }
            now
        }

        // The pending start time is consumed once: its flag is cleared, so the next span uses the
        // current time.
        if (SurveyTimeStore.hasPendingStartTime) {
            playerData?.renderStartTime = SurveyTimeStore.pendingStartTime
            SurveyTimeStore.hasPendingStartTime = false
        } else {
            playerData?.renderStartTime = currentTime ?: System.currentTimeMillis()
        }

        val aid = playerData?.currentAweme?.aid
        // Start recording is handed to PlayHistoryScope on a coroutine; aid ("empty" when missing)
        // and render start are read before launch so the coroutine gets this span's values.
        PreVideoPlaySaveContinuation.record(playerData?.player, aid)
        val scope = PlayHistoryScope.instance
        val startAid = playerData?.currentAweme?.aid ?: "empty"
        val startTime = playerData?.renderStartTime ?: -1L
        scope.launch {
            scope.recordPlayStart(startTime, startAid)
        }
    }

    /**
     * Hook for subclasses, called by stopPlayTimeCalc after counting ends with the measured
     * duration, including spans of 100 ms or less that post no event.
     */
    open fun onPlayTimeRecorded(aweme: Aweme?, searchInfo: SearchParams?, playTime: Long) {}

    /**
     * Closes the span opened by startPlayTimeCalc and posts the play_time event. The start is the
     * share info's startTime when above -1, else playerData.startTimeMs, else -1; with -1 nothing
     * is measured or reported and only the auto-replay cancel at the end runs. Both start fields
     * are reset to -1 before reporting, so a second call without a new start posts nothing.
     */
    fun stopPlayTimeCalc() {
        // When the fix_search_play_time setting is on, ads are skipped entirely: nothing is reset
        // or reported, and auto replay is cancelled.
        if (SettingsProvider.getInstance().getBoolean(31744, "fix_search_play_time", true, false)
            && getCurrentAweme()?.isAd == true
        ) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("stopCalcAutoVideoPlayTime skip ad. aid:").append(getCurrentAweme()?.aid)
            )
            autoReplayComponent.value?.cancel()
            return
        }

        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("stopCalcAutoVideoPlayTime aid:").append(getCurrentAweme()?.aid)
        )
        val shareInfo = playerData?.getPlayShareInfo()
        val startPlayTime = shareInfo?.startTime?.takeIf { it > -1L } ?: playerData?.startTimeMs ?: -1L
        val endTime = System.currentTimeMillis()
        // Example: start 10_000 and end 12_500 give 2_500 ms. playDuration is only used inside the
        // branch where the start is valid.
        val playDuration = endTime - startPlayTime

        if (startPlayTime > -1L) {
            shareInfo?.updateStartTime(-1L)
            playerData?.startTimeMs = -1L
            // Returns before SurveyTimeStore is touched and without cancelling auto replay when
            // the item is gone or the clock went backwards; the start fields are already reset by
            // then.
            if (getCurrentAweme() == null || playDuration < 0) return
            SurveyTimeStore.isCounting = false
            playerData?.recordStopTime(endTime)
            // Survey values are read before reset(), which clears them for the next span; the seek
            // figures are kept for the intermediate report below.
            SurveyTimeStore.setAccumulatedDuration(playerData?.accumulatedDuration ?: 0L)
            val playTimeParams = SurveyTimeStore.buildPlayTimeParams(playDuration)
            val seekCount = SurveyTimeStore.seekCount
            val seekTotalTimeMs = SurveyTimeStore.seekTotalTimeMs
            SurveyTimeStore.instance.reset()

            val rawEnterFrom = if (TextUtils.isEmpty(getSearchInfo()?.enterFrom)) {
                getSearchSource()
            } else {
                getSearchInfo()?.enterFrom
            }
            val enterFrom = if (!StringUtils3.isNotEmpty(rawEnterFrom) || rawEnterFrom == null) "general_search" else rawEnterFrom

            // Mirrors the play-finish builder, with play_time as the event name and the measured
            // duration, plus volume, comment and third-result fields.
            val builder = PlayTimeEventReporter(getSearchInfo()).apply {
                appendParam("volume_status", if (MuteState2.isMuted()) "off" else "on")
                this.enterFrom = enterFrom
                entryInfo = getSearchInfo()?.entryInfo
                pageTag = playerData?.pageTag ?: ""
                setAweme(getCurrentAweme())
                resultExtra = getSearchInfo()?.resultExtra
                duration = playDuration
                sourcePage = playerData?.sourcePage ?: ""
                previousPage = playerData?.previousPage ?: ""
                pageIndex = 0
                rawSearchId = getSearchInfo()?.searchId
                extraId = getSearchInfo()?.extraIdProvider?.invoke(getCurrentAweme())
                searchId = getSearchInfo()?.searchId?.takeIf { StringUtils3.isNotEmpty(it) }
                    ?: searchAbility.getSearchSignal().currentValue().searchId
                playToken = if (SearchResultIdEmptyFixFlag.isEnabled()) {
                    getSearchInfo()?.tokenProvider?.invoke(getCurrentAweme())
                        ?: searchAbility.getSearchSignal().currentValue().playToken
                } else {
                    getPlayToken()
                }
                keyword = getSearchInfo()?.keyword ?: searchAbility.getSearchSignal().currentValue().keyword
                appendParams(EventParamsFactory.build(getCurrentAweme(), "play_time", getSearchSource(), null))

                // Here searchInfo.tokenType is appended first and the custom token type after it,
                // the reverse of reportSearchPlayEvent; a comment id further down appends
                // token_type once more, with the comment card type and DEFAULT_POLICY.
                if (getSearchInfo() != null && StringUtils3.isNotEmpty(getSearchInfo()!!.tokenType)) {
                    appendParam("token_type", getSearchInfo()!!.tokenType)
                }

                if (getSearchInfo()?.tokenType == "tikbot") {
                    appendValue(
                        SearchContextHolder.getCurrent().getItemSignal().currentValue().isQuoteVideo,
                        "is_quote_video"
                    )
                }

                if (getSearchInfo()?.tokenType == "viral_song") {
                    appendParam("is_music_chart", "1")
                }

                getSearchInfo()?.searchSource?.let { appendParam("search_source", it) }
                if (getSearchInfo()?.maxShootTime?.isNotEmpty() == true) {
                    appendParam("max_shoot_time", getSearchInfo()!!.maxShootTime)
                }
                if (getSearchInfo() != null && StringUtils3.isNotEmpty(getSearchInfo()!!.isFullscreen)) {
                    appendParam("is_fullscreen", getSearchInfo()!!.isFullscreen)
                } else {
                    appendParam("is_fullscreen", "0")
                }
                if (getSearchInfo() != null && StringUtils3.isNotEmpty(getSearchInfo()?.listId)) {
                    listId = getSearchInfo()?.listId
                }

                // universal_rank / insert_type - 注入动态上报
                run {
                    val rank = getSearchInfo()?.universalRank
                        ?: searchAbility.getItemSignal().currentValue().universalRank
                    if (rank != null) {
                        appendValue(rank, "universal_rank")
                        val insertType = getSearchInfo()?.insertType
                            ?: searchAbility.getItemSignal().currentValue().insertType
                        appendParam("insert_type", insertType)
                    }
                }

                val itemRankText = playerData?.itemRank ?: ""
                if (StringUtils3.isNotEmpty(itemRankText)) {
                    appendParam("item_rank", itemRankText)
                }
                AwemeIdResolver.resolve(getCurrentAweme())?.let { appendParam("aweme_id", it) }

                if (getSearchInfo()?.reportParams?.isNotEmpty() == true) {
                    getSearchInfo()?.reportParams?.let { appendParams(it) }
                }

                getSearchInfo()?.entityType?.takeIf { it.isNotEmpty() }?.let { appendParam("entity_type", it) }

                getSearchInfo()?.isEntity?.takeIf { it.isNotEmpty() }?.let { appendParam("is_entity", it) }

                val type = searchAbility.getSearchSignal().currentValue().searchTypeIndex
                val searchType = if (getSearchInfo()?.type == VISUAL_SEARCH_TYPE) {
                    "visual"
                } else {
                    TabNameHelper.getSearchType(type) ?: ""
                }

                appendParam("search_type", searchType)

                // Survey play-time parameters built from playDuration before the store reset.
                appendParams(playTimeParams)

                appendParam("search_is_caption_translated", if (playerData?.captionTranslated == true) "1" else "0")
                appendParam(
                    "search_is_title_translated",
                    if (playerData?.titleTranslated == true) "1" else "0"
                )
                appendParam("is_page", searchAbility.getSearchSignal().currentValue().isPage)
                appendParam("token_type", getCustomTokenType())
                appendParam("module", getSearchInfo()?.module)
                if (getCustomTokenType().isEmpty()) {
                    getCurrentAweme()?.let { aweme ->
                        aweme.searchExtraParams?.get("token_type")?.let { token ->
                            appendParam("token_type", token)
                        }
                    }
                }
                isPureVideo = !MixFeedMapper.isMixed(getCurrentAweme())
                AwemeCardReporter.appendCardParams(getCurrentAweme(), this)
                MobCommonReporter.appendCommonParams(this)
                // comment_card_type is always sent, possibly null; search_comment_id is "" when
                // the item's comment signal has no id.
                val commentState = playerData?.currentAweme
                    ?.let { SearchContextHolder.forAweme(it) }?.getCommentSignal()?.currentValue()
                appendParam("comment_card_type", commentState?.commentCardType)
                val commentId = playerData?.currentAweme
                    ?.let { SearchContextHolder.forAweme(it) }?.getCommentSignal()?.currentValue()?.commentId
                if (commentId != null) {
                    appendParam("search_comment_id", commentId)
                    appendParamWithPolicy(
                        "token_type",
                        playerData?.currentAweme
                            ?.let { SearchContextHolder.forAweme(it) }?.getCommentSignal()?.currentValue()?.commentCardType,
                        EventConstants.DEFAULT_POLICY
                    )
                } else {
                    appendParam("search_comment_id", "")
                }

                // For third-result token types, search_third_result_type comes from extraParams,
                // else "article" for photo-mode items and "video" otherwise;
                // search_third_item_rank is sent only when extraParams holds it.
                val tokenType = getSearchInfo()?.tokenType ?: ""
                if (SearchBinderConfig.isThirdResultType(tokenType)) {
                    val resultType = getSearchInfo()?.extraParams?.get("search_third_result_type")
                        ?: if (getCurrentAweme()?.isPhotoMode() == true) "article" else "video"
                    appendParam("search_third_result_type", resultType)
                    getSearchInfo()?.extraParams?.get("search_third_item_rank")?.let { rank ->
                        appendParam("search_third_item_rank", rank)
                    }
                }
            }

            // 将 extraParams 中的参数添加到上报事件中
            getSearchInfo()?.extraParams?.takeIf { it.isNotEmpty() }?.let { params ->
                builder.appendParams(params)
            }
            // Spans of 100 ms or less build the event but never post it. Example: 80 ms skips both
            // this post and the intermediate report, while 101 ms posts both.
            if (playDuration > 100) {
                val isFromLandingPage =
                    NumberUtils.toIntOrNull(getSearchInfo()?.extraParams?.get("is_from_landing_page")) == 1
                if (forceReport || isFromLandingPage) {
                    LandingPageParamsInjector.inject(builder, getSearchInfo()?.extraParams, getCurrentAweme())
                }
                builder.appendParams(ExtraParamsInjector.build(getCurrentAweme()))
                builder.post()
            }
            // Render start and accumulated duration are reset whether or not the event was posted.
            playerData?.renderStartTime = -1L
            playerData?.accumulatedDuration = 0L

            onPlayTimeRecorded(getCurrentAweme(), getSearchInfo(), playDuration)

            if (playDuration > 100) {
                // Carries groupId ("" if missing), the resolved enter_from, the span start, the
                // seek figures captured before reset and the video duration (0 if missing).
                IntermediateAwemeReporter.report(
                    SearchIntermediateAwemeInfo(
                        getCurrentAweme()?.groupId ?: "",
                        enterFrom,
                        startPlayTime,
                        seekCount,
                        seekTotalTimeMs,
                        getCurrentAweme()?.video?.duration ?: 0
                    ), null
                )
            }
        }
        // Reached after a normal stop and when no start was set; of the early returns above, the
        // ad skip does its own cancel and the other does none.
        autoReplayComponent.value?.cancel()
    }

    /**
     * Stops the tracker with the given source or "" and the fixed label search_outer; has no
     * effect before the tracker exists.
     */
    fun notifyTrackerPlay(playSource: String?) {
        playTimeTracker?.stop(playSource ?: "", "search_outer")
    }

    final override fun preload() {}

    final override fun getPlayerView(): View? {
        return null
    }

    /**
     * Attach, progress updates, debug id and attached view are all delegated to PlayerInternalKt
     * with this listener.
     */
    final override fun onAttachPlayer() {
        PlayerInternalKt.onAttach(this)
    }

    /**
     * Records a pause without closing the span: elapsed time since the start goes to a
     * PlayFinishTask on the io executor, but the start fields stay set, so stopPlayTimeCalc later
     * still measures from the same start. enter_from here has no "general_search" default. Play
     * metrics in state 1 move to state 2, as on failure.
     */
    final override fun onPauseRecord() {
        // Keys are wall-clock ms in a TreeMap, so two events in the same millisecond keep only the
        // later label; the map keeps growing until clearCrosstalkCache.
        eventTimeline[System.currentTimeMillis()] = "pause"
        val enterFrom = if (TextUtils.isEmpty(getSearchInfo()?.enterFrom)) {
            getSearchSource()
        } else {
            getSearchInfo()?.enterFrom ?: ""
        }
        val startPlayTime = playerData?.getPlayShareInfo()?.startTime?.takeIf { it > -1L }
            ?: playerData?.startTimeMs
        if (startPlayTime != null && startPlayTime > -1) {
            val playTime = System.currentTimeMillis() - startPlayTime
            ExecutorHolder.ioExecutor().execute(
                PlayFinishTask(
                    null,
                    enterFrom,
                    playTime,
                    AwemeIdResolver.resolve(getCurrentAweme()) ?: ""
                )
            )
        }

        val metrics = playerData?.playMetrics
        if (metrics != null && metrics.state == 1) {
            metrics.state = 2
        }
    }

    /**
     * Resets the per-playback first-frame and buffering counters; open, so subclasses may extend
     * it. eventTimeline is stamped here, not cleared.
     */
    override fun onPlayReset() {
        hasRenderedFirstFrame = false
        bufferStartTime = 0L
        bufferedDuration = 0L
        bufferingCount = 0
        eventTimeline[System.currentTimeMillis()] = "play"
    }

    final override fun onViewAttached() {}

    final override fun onViewDetached() {}

    /**
     * Auto play is always allowed: both isAutoPlayable and canAutoPlay return true.
     */
    final override fun isAutoPlayable(): Boolean {
        return true
    }

    final override fun onItemProgress(time: Long, params: ItemUpdateParams?) {
        PlayerInternalKt.updatePosition(this, time)
    }

    final override fun addNextTask(task: AutoPlayNextTask?) {}

    final override fun getDebugId(): String = PlayerInternalKt.getDebugId(this)

    final override fun getDetectView(): View? {
        return null
    }

    final override fun getPreload(): PreloadPlayer? {
        return null
    }

    final override fun getPriority(): PlayPriority? {
        return null
    }

    final override fun canAutoPlay(): Boolean {
        return true
    }

    /**
     * Always reports not playing, whatever the player's state.
     */
    final override fun isPlaying(): Boolean = false

    @PlayerViewApi
    final override fun getAttachedView(): View? {
        return PlayerInternalKt.getAttachedView(this)
    }

    /**
     * The tracker and timeline are updated on every call; counting and reports run only with
     * SearchMonitorFlag on. Both thresholds are checked on buffering starts and ends alike.
     */
    final override fun onBuffering(sourceId: String?, isBuffering: Boolean) {
        playTimeTracker?.onBuffering(isBuffering)
        eventTimeline[System.currentTimeMillis()] =
            if (isBuffering) "onBufferingStart" else "onBufferingEnd"

        if (!SearchMonitorFlag.isEnabled()) return
        val currentTime = System.currentTimeMillis()

        if (isBuffering) {
            bufferStartTime = currentTime
            bufferingCount++
        } else {
            // 结束缓冲时，计算缓冲时长
            val duration = if (bufferStartTime > 0) currentTime - bufferStartTime else 0L
            bufferedDuration += duration
        }

        // 检查是否需要上报卡顿相关事件
        if (bufferingCount >= 3) {
            MonitorEvent2(306, "video has been buffered three times").apply {
                cardType = playerData?.searchInfo?.cardType ?: ""
                enterFrom = getEnterFrom()
                putParam("aweme_id", sourceId)
                putParam("buffer_count", bufferingCount.toString())
            }.also {
                EcSearchGeneralExperienceProxy.instance.report(it)
            }
            bufferingCount = 0
        }

        // Example: spans of 1_500 and 1_600 ms reach 3_100 on the second end, which reports code
        // 305 and restarts the sum at 0; the part above 3000 is not carried over.
        if (bufferedDuration > 3000) { // 缓冲时长超过3秒
            MonitorEvent2(305, "video has been buffered more than three seconds").apply {
                cardType = playerData?.searchInfo?.cardType ?: ""
                enterFrom = getEnterFrom()
                putParam("aweme_id", sourceId)
                putParam("buffer_duration", bufferedDuration.toString())
            }.also {
                EcSearchGeneralExperienceProxy.instance.report(it)
            }
            bufferedDuration = 0L
        }
    }

    /**
     * The overload without a source id and both decoder-buffering callbacks do nothing; only
     * onBuffering(sourceId, isBuffering) counts buffering.
     */
    final override fun onBuffering(isBuffering: Boolean) {}

    final override fun onDecoderBuffering(sourceId: String?, isBuffering: Boolean) {}

    final override fun onDecoderBuffering(isBuffering: Boolean) {}

    /**
     * With LoopReplayFlag on, each loop is passed to the auto-replay component with the raw
     * enter_from (no "general_search" default) and the search id.
     */
    final override fun onLoopPlay(sourceId: String?, loopCount: Int) {
        if (LoopReplayFlag.isEnabled()) {
            val enterFrom = if (TextUtils.isEmpty(getSearchInfo()?.enterFrom)) {
                getSearchSource()
            } else {
                getSearchInfo()?.enterFrom ?: ""
            }
            autoReplayComponent.value?.onLoopPlay(getCurrentAweme(), enterFrom, getSearchInfo()?.searchId, null, null)
        }
    }

    /**
     * Closes the play-time span for non-ads; for ads stopPlayTimeCalc is not called here. The
     * player pause is recorded only when the player reports playing or paused, and the tracker
     * stops only with PlayTrackerFlag on.
     */
    override fun onPausePlay(sourceId: String?) {
        eventTimeline[System.currentTimeMillis()] = "onPausePlay"
        playerData?.getPlayShareInfo()

        if (getCurrentAweme()?.isAd != true) {
            stopPlayTimeCalc()
        }

        val player = playerData?.player
        if (player != null && (player.isPlaying() || player.isPaused())) {
            PreVideoPlaySaveContinuation.recordPause(player, sourceId)
        }
        if (PlayTrackerFlag.isEnabled()) {
            playTimeTracker?.stop(sourceId ?: "", "search_outer")
        }
    }

    final override fun onPlayCompleted(id: String?) {}

    /**
     * Posts the play-finish event; onPlayCompleted, by contrast, does nothing.
     */
    override fun onPlayCompletedFirstTime(sourceId: String?) {
        reportSearchPlayEvent(CompletionParams.current())
    }

    final override fun onPlayFailed(error: PlayError?) {}

    /**
     * Metrics state 1 moves to 2, the timeline is stamped and auto replay is cancelled before
     * requireNotNull, so a null error throws IllegalArgumentException only after these steps. With
     * SearchMonitorFlag on, code 302 is reported if a frame was already rendered, else 301, with
     * the media error code and extra in the message.
     */
    final override fun onPlayFailed(sourceId: String?, error: PlayError?) {
        val metrics = playerData?.playMetrics
        if (metrics != null && metrics.state == 1) {
            metrics.state = 2
        }
        eventTimeline[System.currentTimeMillis()] = "onPlayFailed"
        autoReplayComponent.value?.cancel()
        requireNotNull(error)
        if (SearchMonitorFlag.isEnabled()) {
            val errorCode = if (hasRenderedFirstFrame) 302 else 301
            val message = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("media error code: ").append(error.errorCode)
                    .append(", extra: ").append(error.extra)
            )
            MonitorEvent2(errorCode, message).apply {
                cardType = playerData?.searchInfo?.cardType ?: ""
                enterFrom = getEnterFrom()
                putParam("aweme_id", sourceId)
            }.also {
                EcSearchGeneralExperienceProxy.instance.report(it)
            }
        }
    }

    /**
     * Stamps the timeline and reports the item as read with its click position (-1 if missing) and
     * search source; nothing is reported without a current item.
     */
    final override fun onPlayPrepare(sourceId: String?) {
        eventTimeline[System.currentTimeMillis()] = "onPlayPrepare"
        val aweme = getCurrentAweme()
        if (aweme != null) {
            FriendsLoginState.instance.onAwemeRead(
                playerData?.clickPosition ?: -1,
                aweme,
                getSearchSource()
            )
        }
    }

    final override fun onPlayProgressChange(progress: Float) {}

    final override fun onPlayStop(sourceId: String?) {
        eventTimeline[System.currentTimeMillis()] = "onPlayStop"
        autoReplayComponent.value?.cancel()
    }

    final override fun onPreparePlay(sourceId: String?) {}

    override fun onRenderFirstFrame(re: FirstFrameInfo?) {}

    /**
     * First-frame handler and the main start point of a play. duration is the ms from
     * playMetrics.startTimeMillis to now, or 0 when no start was recorded; it feeds the
     * slow-first-frame check and the tracker log. Metrics are filled before the auto-play event is
     * launched, and startPlayTimeCalc opens the span before the monitor check.
     */
    final override fun onRenderFirstFrame(sourceId: String?, re: FirstFrameInfo?) {
        hasRenderedFirstFrame = true

        val startTime = playerData?.playMetrics?.startTimeMillis ?: 0L
        val endTime = System.currentTimeMillis()
        val duration = if (startTime > 0) endTime - startTime else 0L

        if (startTime > 0) {
            playerData?.playMetrics?.apply {
                firstFrameTimeMillis = endTime
            }
        }
        // re must be non-null; a null throws NullPointerException after hasRenderedFirstFrame and
        // firstFrameTimeMillis are already set.
        playerData?.playMetrics?.onRenderTime = re!!.onRenderTime

        val nfg = playerData?.player
        // Prepare timings for the current aid, when the recorder has them, are copied into the
        // metrics.
        nfg?.getPrepareRecorder()?.getPrepareInfo(playerData?.currentAweme?.aid ?: "")?.let { prepare ->
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("recordPrepareTimeInfo, id:").append(playerData?.currentAweme?.aid)
                    .append(", begin:").append(prepare.beginTime)
                    .append(", end:").append(prepare.endTime)
                    .append(", prepare:").append(prepare.prepareTime)
                    .append(", ttPlayer prepare:").append(prepare.ttPlayerPrepareTime)
            )
            playerData?.playMetrics?.apply {
                prepareBeginTime = prepare.beginTime
                endPlayTimeMillis = prepare.endTime
                playerPrepareTime = prepare.ttPlayerPrepareTime
            }
        }
        val metrics = playerData?.playMetrics
        // State 1 moves to 3 on first frame, as on resume; other states are left alone.
        if (metrics != null && metrics.state == 1) {
            metrics.state = 3
        }
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("<onRenderFirstFrame>, sourceId: ").append(sourceId)
                .append(", duration:").append(duration).append(" ms, ").append(playerData?.playMetrics)
        )
        eventTimeline[System.currentTimeMillis()] = "renderFirstFrame"

        val enterFrom = getSearchSource()
        PlayTimeState2.recordFirstFrame(
            playerData?.clickPosition ?: -1,
            getCurrentAweme()?.awemeType ?: 0,
            getCurrentAweme(),
            enterFrom,
            sourceId,
            ""
        )
        playerData?.getPlayShareInfo()
        // Search state, item info and timestamps are read now, so the background send reports
        // values as of this frame rather than as of when the coroutine runs.
        val currentAwemeLocal = getCurrentAweme()
        if (currentAwemeLocal != null) {
            val searchInfo = getSearchInfo()
            val data = playerData
            val searchState = searchAbility.getSearchSignal().currentValue()
            val itemInfo = searchAbility.getItemSignal().currentValue()
            val reportTime = System.currentTimeMillis()
            val clickTimestamp = data?.clickTimestamp
            val loadTimestamp = data?.loadTimestamp
            val playMetrics = data?.playMetrics
            val shareKey = data?.shareKey
            CoroutineScopeFactory.create(CoroutineDispatchers.background).launch {
                SendAutoPlayEventContinuation.send(
                    searchInfo,
                    this@SearchPlayListener,
                    currentAwemeLocal,
                    searchState,
                    data,
                    clickTimestamp,
                    loadTimestamp,
                    endTime,
                    playMetrics,
                    shareKey,
                    reportTime,
                    itemInfo
                )
            }
        }

        // Opens the play-time span; the matching close is stopPlayTimeCalc, reached through
        // onPausePlay or resetPlayState.
        startPlayTimeCalc()

        FirstFrameMonitor.onFirstFrame()

        LoadTimeRecorder.markLoaded(true)
        playerData?.playMetrics?.let { playMetrics ->
            if (!SearchMonitorFlag.isEnabled()) return@let
            val loadTempTime = playMetrics.loadDuration()
            // The threshold is loaded once into a shared static; a negative value means not loaded
            // yet, and 1500 is the default passed to the setting read.
            if (SearchPlayerController.firstFrameThreshold < 0) {
                SearchPlayerController.firstFrameThreshold = SettingsProvider.getInstance().getInt(
                    31744, 1500, "search_first_video_time_threshold", true
                )
            }

            // Code 303 is reported when loading was fast but the first frame was slow. Example:
            // threshold 1500, load 800 ms, configured videoPlayDuration 1000 and duration 1200
            // report; a load of 1600 or a duration of 900 does not.
            if (loadTempTime < SearchPlayerController.firstFrameThreshold &&
                duration > SearchPlayerConfig.getConfig().videoPlayDuration
            ) {
                MonitorEvent2(303, "from play to first frame duration is more than one seconds").apply {
                    cardType = playerData?.searchInfo?.cardType ?: ""
                    this.enterFrom = getEnterFrom()
                    putMetric(duration, "duration")
                    putParam("aweme_id", sourceId)
                    putParam("play_source", playerData?.playMetrics?.source ?: "")
                    putParam("duration", duration.toString())
                }.also {
                    EcSearchGeneralExperienceProxy.instance.report(it)
                }
            }
        }

        // The tracker is created on first use and started with a log built from this frame's
        // duration.
        if (PlayTrackerFlag.isEnabled()) {
            val tracker = playTimeTracker ?: PlayerState5().also { playTimeTracker = it }
            tracker.start(buildPlayLogInfo(duration))
        }
    }

    /**
     * Resume reopens the span like a first frame: state 1 moves to 3 and startPlayTimeCalc runs.
     * The tracker keeps an existing pending log, builds one only when none is pending, then
     * resumes with the elapsed duration and metrics.
     */
    final override fun onResumePlay(sourceId: String?) {
        hasRenderedFirstFrame = true
        val startTime = playerData?.playMetrics?.startTimeMillis ?: 0L
        val currentTime = System.currentTimeMillis()
        val duration = if (startTime > 0) currentTime - startTime else 0L
        val metrics = playerData?.playMetrics
        if (metrics != null && metrics.state == 1) {
            metrics.state = 3
        }
        eventTimeline[currentTime] = "onResumePlay"
        startPlayTimeCalc()
        if (PlayTrackerFlag.isEnabled()) {
            val tracker = playTimeTracker ?: PlayerState5().also { playTimeTracker = it }
            if (tracker.pendingLogInfo == null) {
                tracker.pendingLogInfo = buildPlayLogInfo(duration)
            }
            tracker.resume(sourceId ?: "", "search_outer", duration, playerData?.playMetrics)
        }
    }

    /**
     * Retry, next-task, release, metrics, binder, item-update and selection callbacks have no
     * effect in this listener; isPlayable always returns true.
     */
    final override fun onRetryOnError(error: PlayError?) {}

    final override fun removeNextTask(task: AutoPlayNextTask?) {}

    final override fun release() {}

    final override fun setPlayMetrics(metrics: PlayMetrics?) {}

    final override fun setPlayableLifecycleListener(binder: BaseCardBinder?) {}

    final override fun isPlayable(): Boolean {
        return true
    }

    final override fun onItemUpdated(params: ItemUpdateParams?) {}

    final override fun onSelected() {}

    final override fun onUnselected() {}
}
