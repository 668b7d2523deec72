/*
 * Builds and sends one streamed general-search request for mixed-feed results, and records timing
 * and error state around it. Callers set the public fields and then call request(). request()
 * stamps startTime and runs the first-page timing setup when cursor is 0. It then flattens the
 * fields, plus many settings, consent and context values, into a string map, logs a start event
 * and returns the executor for the chunked API call. onError later reads startTime to compute
 * durationMs, then closes the timing record for the same searchParam and the shared chain tracker
 * that request() touched. The companion object caches screen sizes and resolves consent codes.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.config.EcomGeneralShowCaseCardConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.performance.core.config.SearchInitTaskPreConnectForImageExp
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.services.IExternalService
import org.json.JSONObject

/**
 * Mutable request holder: fields are read at the moment request() runs, so changes made afterward
 * do not reach the sent parameters.
 */
class SearchMixFeedRequest2 : SearchRequest {

    /**
     * Used in the query parameters, the analytics action, the start event and searchRequestId, and
     * also compared by equals and hashCode.
     */
    var keyword: String = ""
    /**
     * Result offset; INITIAL_VALUE (0) marks the first page and triggers the timing setup in
     * request().
     */
    var cursor: Int = 0
    var count: Int = 0
    var pullRefresh: Int = 0
    var searchId: String = ""
    var correctType: Int = 0
    var searchSource: String = ""
    var hotSearchSource: Int = 0
    var lastSearchId: String? = null
    /**
     * These nullable filter fields are sent as the string "0" when unset, and hashCode counts them
     * as -1.
     */
    var isFilterSearch: Int? = null
    var publishTime: Int? = null
    var sortType: Int? = null
    /**
     * Only printed by toString; request() sends screenWidth and screenHeight instead.
     */
    var clientWidth: Int = 0

    var sugUserId: String? = null
    var sugTagText: String? = null
    var wordsType: String? = null
    var isRichSug: String? = null
    var isLiveSug: String? = null
    var clickUserId: String? = null

    /**
     * Sent as-is on later pages; request() clears it whenever cursor is 0.
     */
    var backtrace: String = ""
    var enterFrom: String = ""
    var sugTagSource: String? = null

    /**
     * Its activity and studio field maps are merged straight into the request parameters, so their
     * keys share one key space with the fixed parameter names.
     */
    var filterOption: SortFilterOption? = null

    var traceId: String? = null
    var generalFilterSortType: Int? = null
    var personalContextId: String? = null

    var hashtagId: String? = null

    /**
     * Sent as-is; with the 0L defaults they are sent unless a caller sets them to null, in which
     * case the conversion step drops them.
     */
    var searchSessionId: Long? = 0L
    var endToEndSessionId: Long? = 0L

    var visibleModules: Long? = 0L
    var songId: String? = null
    var isSongRecog: Int? = null

    var appTheme: String? = null
    var appName: String? = null
    var screenWidth: Int? = 0
    var screenHeight: Int? = 0

    var prefetchType: String? = null
    var prefetchId: String? = null

    /**
     * Written only by onError; request() does not reset them, so a reused instance keeps an
     * earlier failure.
     */
    var hasError: Boolean = false
    var errorCode: Int? = null
    var errorMsg: String? = null
    /**
     * Set at the start of request(); onError subtracts it to get durationMs, which stays null if
     * request() never ran.
     */
    var startTime: Long? = null
    var durationMs: Long? = null

    var interveneCards: String? = null

    var pageSize: Int = 0
    var lastRequestedIndex: Int = -1
    var lastRetryIndex: Int = -1

    var pendingTag: String = ""

    var searchParam: SearchResultParam? = null

    /**
     * Read from settings once per instance on first use, then reused for every request() made on
     * that object.
     */
    val withRawData: Int by lazy {
        SearchRequestSettings.withRawData()
    }

    val lazyDelegate: Long? by lazy {
        SearchRequestSettings.delegateValue()
    }

    /**
     * Assembles the parameter map and starts the call, returning the executor without waiting for
     * the response.
     */
    fun request(): TaskExecutor<ObservableRequest<SearchMixFeedList>> {
        startTime = System.currentTimeMillis()

        val searchResultParam = searchParam
        // First page only: start the timing record and the shared perf record, then clear the
        // backtrace so a new search does not carry the old one.
        if (cursor == INITIAL_VALUE) {
            val record = SearchTimingManager.getTimingRecord(searchResultParam)
            record.markRequestStart()
            record == DefaultResultHolder.defaultResultParam
            val gd: SearchPerfRecord = ImprRecorder.perfRecord
            // The perf record is shared, so its start is stamped only while it still holds -1, and
            // endTime is set back to -1 at the same moment.
            if (gd.startTime == -1L) {
                gd.startTime = System.currentTimeMillis()
                gd.endTime = -1L
                val chainTracker = ImprRecorder.chainTracker
                // The request type is recorded once; a value that is already set is kept.
                if (chainTracker.requestType == null) {
                    chainTracker.requestType = 1
                    chainTracker.put(1, "request_type")
                }
            }
            backtrace = ""
            val originIndex = SearchOriginIndexProvider.getOriginIndex()
            StringBuilderPool.release(StringBuilderPool.obtain().append("origin index").append(originIndex))
            // Negative origin indexes are clamped, e.g. -1 is recorded as 0 while 3 stays 3.
            SearchTimingTracker.recordSearchStart(if (originIndex < 0) 0 else originIndex)
        }

        enterFrom.isBlank()
        filterOption?.activityToFieldMap() ?: LinkedHashMap<String, Int>()
        filterOption?.studioToFieldMap() ?: LinkedHashMap<String, String>()
        // Whole seconds, e.g. 5999 ms gives 5; the same value serves as the action id and as the
        // timestamp field.
        val tm = System.currentTimeMillis() / 1000
        val actionParams = LinkedHashMap<String, Any>()
        actionParams.put("query", keyword)
        actionParams.put("channel", "general")
        actionParams.put("search_method", searchSource)
        actionParams.put("timestamp", tm.toInt())
        ActionUtils.trackAction("search_action", tm.toString(), actionParams)

        StringBuilderPool.release(
            StringBuilderPool.obtain().append("/STREAM/ query[").append(keyword).append("] cursor[").append(cursor)
                .append("] filters[").append(filterOption?.activityToFieldMap()).append("] is_filter[")
                .append(isFilterSearch).append("] publish_time[").append(publishTime).append("] sort_type[")
                .append(sortType).append(']')
        )

        SearchPriorityController.boostPriority()

        val musicChartContext = ContextInfoMerger.mergePersonalContext(
            personalContextId, searchResultParam?.let { PenetrateInfoExtractor.extract(it) } ?: emptyMap()
        )
        val musicChartParams = musicChartContext.first
        musicChartContext.second
        // When present, the chart info is also sent as music_chart_info near the end of the map.
        val musicChartInfo = searchResultParam?.musicChartInfo
        if (musicChartInfo != null) {
            (musicChartParams as? MutableMap<String, String>)?.put("music_chart_info", musicChartInfo)
        }
        // Keyword, a dash and the current millisecond time, e.g. keyword cats at 123456 ms gives
        // cats-123456.
        val searchRequestId = StringBuilderPool.release(
            StringBuilderPool.obtain().append(keyword).append('-').append(System.currentTimeMillis())
        )
        // Falls back to "1;1;1" when the showcase model or its version is null.
        val apiVersion = EcomGeneralShowCaseCardConfig.getShowcaseModel()?.apiVersion ?: "1;1;1"

        // All values are collected here first, possibly null, and are converted to strings at the
        // end; for a repeated key the last put wins, so the order of the puts matters.
        val params = HashMap<String, Any?>(128)
        params.put("keyword", keyword)
        params.put("offset", cursor)
        // A positive configured count overrides the requested one
        val countSetting: Int? = SearchCountExperiment.count.value.takeIf { it > 0 }
        // E.g. a setting of 20 with count 10 sends 20, while a setting of 0 or less sends 10.
        params.put("count", countSetting ?: count)
        params.put("enter_from", if (enterFrom.isBlank()) "channel_unknown" else enterFrom)
        params.put("search_source", searchSource)
        params.put("hot_search", hotSearchSource)
        // search_id is omitted when empty, while last_search_id is put even when null and is then
        // dropped at conversion.
        if (!TextUtils.isEmpty(searchId)) params.put("search_id", searchId)
        params.put("last_search_id", lastSearchId)
        params.put("query_correct_type", correctType)
        params.put("multi_mod", 0)
        val searchTabText = sugTagText
        if (StringParser.isNotEmpty(searchTabText)) params.put("sug_tag_text", searchTabText)
        params.put("sug_user_id", sugUserId)
        params.put("is_live_sug", isLiveSug)
        params.put("is_rich_sug", isRichSug)
        params.put("is_filter_search", isFilterSearch ?: "0")
        params.put("publish_time", publishTime ?: "0")
        params.put("sort_type", sortType ?: "0")
        // show_latest_refine goes out whenever the refine flag is on; from_latest_sort only when
        // sortType is also 3.
        if (RefineExperiment.isEnabled()) {
            params.put("show_latest_refine", 1)
        }
        if (RefineExperiment.isEnabled() && sortType != null && sortType == 3) {
            params.put("from_latest_sort", 1)
        }
        params.put("ad_user_agent", UserAgentProvider.getUserAgent("other"))
        params.put("trending_event_id", searchResultParam?.trendingEventId)
        params.put("search_context", SearchContextManager.getInstance().getSearchContext())
        params.put("backtrace", backtrace)
        params.put("words_type", wordsType)
        params.put("auto_play_user_video", if (AutoPlayUserVideoExperiment.isEnabled()) "1" else "0")
        params.put("preset_queries_loaded", 0)
        params.put("in_preset_queries", 0)
        params.putAll(filterOption?.activityToFieldMap() ?: LinkedHashMap<String, Int>())
        params.putAll(filterOption?.studioToFieldMap() ?: LinkedHashMap<String, String>())
        params.put("from_group_id", SearchCacheManager.currentSearchGroupId())
        params.put("with_raw_data", withRawData)
        params.put("research_filter_type", filterOption?.researchFilterOption?.requestContent)
        params.put("general_filter_sort_type", generalFilterSortType)
        // personal_context_info takes the second part of the merge; the first part is added later
        // as individual parameters, after the fixed keys.
        val personalContextInfoMap = searchResultParam?.let { PenetrateInfoExtractor.extract(it) } ?: emptyMap()
        val personalContext = ContextInfoMerger.mergePersonalContext(personalContextId, personalContextInfoMap)
        val personalContextParams = personalContext.first
        params.put("personal_context_info", personalContext.second)
        params.put("hashtag_id", hashtagId)
        params.put("search_session_id", searchSessionId)
        params.put("end_to_end_search_session_id", endToEndSessionId)
        params.put("is_pull_refresh", pullRefresh)
        params.put("visible_modules", visibleModules)
        params.put("gaid", GaidProvider.getGaid())
        params.put("ad_personality_mode", ComplianceServiceProvider.complianceService().getAdPersonalityMode())
        params.put("cmpl_enc", ComplianceServiceProvider.complianceSettingsService().getCmplEnc())
        params.put("translate_language_code", AwemeTranslateUtils.getTranslateLanguageCode())
        params.put(
            "disable_translate_language_code",
            TranslationServiceProxy.service.getSupportedLanguages().joinToString(",")
        )
        params.put("song_id", songId)
        params.put("is_song_recog", isSongRecog)
        params.put("app_theme", appTheme)
        params.put("app_name", appName)
        params.put("screen_width", screenWidth)
        params.put("screen_height", screenHeight)
        params.put(
            "effect_sdk_version",
            ServiceManager.get().getService(IExternalService::class.java).abilityService().effectService()
                .getEffectSDKVersion()
        )
        // Present only in non-personalized mode; otherwise the key is absent rather than "0".
        if (ComplianceServiceProvider.complianceBusinessService().isNonPersonalized()) {
            params.put("is_non_personalized_search", "1")
        }
        params.put("prefetch_type", prefetchType)
        params.put("attach_ecom_cards", searchResultParam?.mockAttachProducts)
        params.put("prefetch_id", prefetchId)
        params.put("sug_generate_type", searchResultParam?.sugGenerateType)
        params.put("user_rt_acts", ActionUtils.getAction("goods_view_action"))
        params.put("fe_context", searchResultParam?.feContext)
        params.put("ecom_user_actions", ActionUtils.encode(EcomUserActions.consumeActions()))
        params.put("lynx_ssr_extra", SsrResultParser.getSsrExtra())
        // Added after the fixed keys, so an entry with the same name replaces the value set above.
        params.putAll(personalContextParams)
        if (musicChartInfo != null) params.put("music_chart_info", musicChartInfo)

        // On a refine switch, the current result source's extra parameters overwrite earlier keys.
        // Keys put after this block, such as intervene cards, consent, location and the flags,
        // still win over them.
        if (RefineExperiment.isEnabled() && searchSource == "refine_switch" && searchResultParam != null) {
            val ability: ISearchContextAbility? = SearchContextUtils.getSearchContextAbility(searchResultParam)
            val map = ability?.getSearchResultSource()?.getCurrent()?.extraRequestParamMap
            if (map != null) {
                params.putAll(map)
            }
        }

        params.put("intervene_cards", interveneCards)

        // The value carried in the enter parameters wins; the consent service is asked only when
        // it is null.
        val dmaConsentStatus = searchResultParam?.searchEnterParam?.dmaConsentStatus
            ?: consentStatusOf(ConsentType.TT_DMA_CONSENT.key)
        params.put("dma_consent_status", dmaConsentStatus)

        val edmConsentStatus = searchResultParam?.searchEnterParam?.edmConsentStatus
            ?: consentStatusOf(ConsentType.TTS_EDM_CONSENT.key)
        params.put("edm_consent_status", edmConsentStatus)
        params.put("search_request_id", searchRequestId)

        params.put("encrypt_location", SearchLocationCacheData.encryptLocation())
        params.put("current_location_status", SearchLocationCacheData.currentLocationStatus())

        params.put("click_user_id", clickUserId)
        val isEnabled = TakoServiceDelegate.instance.getFeatureFlags().isTakoEnabled()
        val isTakoEnabled = if (isEnabled) "1" else "0"
        // Top1 needs both the feature flag and the config, while the entrance needs only the
        // feature flag.
        params.put("enable_tako_top1", if (isEnabled && TakoConfig.isEnabled()) "1" else "0")
        params.put("enable_tako_entrance", isTakoEnabled)
        params.put("search_enable_auto_play", if (SearchGlobalInfo.isAutoPlay()) "1" else "0")
        val ecomSearchService = ServiceManager.get().getService(IEcomSearchService::class.java)
        val bcmChain = ecomSearchService?.extractViewText(null, "")
        params.put("bcm_chain", bcmChain)
        params.put("search_single_rs_card", if (ListLayoutFlag.isEnabled()) "1" else "0")
        params.put("screen_reader_enable", AccessibilityHelper.isScreenReaderEnabled())
        params.put("overall_score", OverallScoreSetting.score.value)
        DebugToolHelper.refresh()
        params.put("enable_debug_tool", 0)
        // Network status and the cover strategy are sent only when the strategy is positive.
        if (SearchCoverStrategy.getStrategy() > 0) {
            params.put("net_status", NetworkPreconnectManager.getNetworkQuality())
            params.put("search_cover_strategy", SearchCoverStrategy.getStrategy())
        }
        // The API takes string values only; null entries are left out
        val strParams = HashMap<String, String>(params.size)
        for (entry in params.entries) {
            val key = entry.key
            val v = entry.value
            if (v != null) {
                strParams.put(key, v.toString())
            }
        }

        // Start-event logging is isolated: a failure is reported and logged, and the request still
        // goes out.
        try {
            val event = JSONObject()
            event.put("enter_from", enterFrom)
            event.put("enter_method", searchSource)
            event.put("keyword", keyword)
            event.put("prefetch_id", prefetchId)
            AppLogHelper.onEvent("tiktok_search_start", event)
        } catch (e: Exception) {
            CrashReporter.report(e)
            LogUtil.e("SearchAdAnalyzerFunnel searchRequestStart")
        }

        val taskExecutorOfSuccessfulSearch: TaskExecutor<ObservableRequest<SearchMixFeedList>>
        // With the gate on and a prefetch marked for this suggestion, an executor already
        // completed with null is returned, and PrefetchTaskBinder.bind ties the synchronous
        // chunked call to it. Otherwise the asynchronous chunked call's executor is returned
        // directly.
        if (OneVariantGate.isEnabled() &&
            searchResultParam != null && searchResultParam.sugIntentPrefetch == true) {
            taskExecutorOfSuccessfulSearch = TaskExecutor.forResult<ObservableRequest<SearchMixFeedList>>(null)
            PrefetchTaskBinder.bind(
                taskExecutorOfSuccessfulSearch,
                SearchApiNew.getApi().syncSearchMTMixFeedListByChunkV2(
                    SearchApiPath.GENERAL_SEARCH_STREAM.path, apiVersion, strParams)
            )
        } else {
            taskExecutorOfSuccessfulSearch = SearchApiNew.getApi().searchMTMixFeedListByChunkV2(
                SearchApiPath.GENERAL_SEARCH_STREAM.path,
                apiVersion,
                strParams
            )
        }

        // Preconnects only when the experiment value is exactly 1.
        if (1 == SearchInitTaskPreConnectForImageExp.getEnable()) {
            NetworkPreconnectManager.preconnect()
        }

        return taskExecutorOfSuccessfulSearch
    }

    /**
     * Uses the usual 31-multiplier combination with null filter ints counted as -1, e.g. keyword
     * "" (hash 0) and cursor 2 give 2 after the second step.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + cursor
        result = 31 * result + count
        result = 31 * result + pullRefresh
        result = 31 * result + searchId.hashCode()
        result = 31 * result + correctType
        result = 31 * result + searchSource.hashCode()
        result = 31 * result + hotSearchSource
        result = 31 * result + (isFilterSearch ?: -1)
        result = 31 * result + (sortType ?: -1)
        result = 31 * result + (publishTime ?: -1)
        return result
    }

    /**
     * Lists the main query fields; publishTime is printed under the filterBy label.
     */
    override fun toString(): String {
        return "SearchMixFeedRequest(" +
            "keyword='$keyword', " +
            "cursor=$cursor, " +
            "count=$count, " +
            "pullRefresh=$pullRefresh, " +
            "searchId='$searchId', " +
            "correctType=$correctType, " +
            "searchSource='$searchSource', " +
            "hotSearchSource=$hotSearchSource, " +
            "sortType=$sortType, " +
            "filterBy=$publishTime, " +
            "clientWidth=$clientWidth" +
            ")"
    }

    /**
     * Checks the ints first, then the nullable sort and publish values, then the strings; fields
     * such as filterOption and searchParam are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) return false
        val that = other as SearchMixFeedRequest2
        if (this.cursor != that.cursor) return false
        if (this.count != that.count) return false
        if (this.pullRefresh != that.pullRefresh) return false
        if (this.correctType != that.correctType) return false
        if (this.hotSearchSource != that.hotSearchSource) return false
        if (this.sortType != that.sortType) return false
        if (this.publishTime != that.publishTime) return false
        if (this.keyword != that.keyword) return false
        if (this.searchId != that.searchId) return false
        if (this.searchSource != that.searchSource) return false
        return true
    }

    /**
     * Marks this request as failed, measures the elapsed time from startTime, and closes the
     * timing record and the shared chain tracker with the message.
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        this.hasError = true
        this.errorCode = errorCode
        this.errorMsg = errorMsg
        val start = startTime
        this.durationMs = if (start != null) {
            System.currentTimeMillis() - start
        } else {
            null
        }
        val record = SearchTimingManager.getTimingRecord(searchParam)
        record.touchTimestamp()
        // The status is set to 2 before finishing; the error code is written only on a record
        // other than the shared default one.
        record.setStatus(2)
        if (record != DefaultResultHolder.defaultResultParam) {
            record.errorCode = errorCode
        }
        record.finish()
        val finishChain: (ChainTracker) -> Unit = { tracker -> tracker.finishChain(errorMsg) }
        finishChain(ImprRecorder.chainTracker)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Runs once when the class is loaded; each screen size is computed only while its cached
         * id is still 0.
         */
        init {
            val context: Context = AppContextHolder.context
            if (SearchCacheIds.screenWidthId == 0) {
                SearchCacheIds.screenWidthId = DensityUtils.dpToPx(ScreenUtils.getScreenWidth(context))
            }
            if (SearchCacheIds.screenHeightId == 0) {
                SearchCacheIds.screenHeightId = DensityUtils.dpToPx(ScreenUtils.getScreenHeight(context))
            }
        }

        @JvmStatic
        fun consentStatusOf(type: String): Int {
            val config = ServiceManager.get()
                .getService(IPNSConsentSDKConfigService::class.java)
                .config
            if (config == null) return ConsentStatus.CONSENT_NOT_PRESENT_IN_CACHE.code
            val status = ConsentClient.getConsentStatus(type, null)
            return status?.code ?: ConsentStatus.CONSENT_NOT_PRESENT_IN_CACHE.code
        }
    }
}
