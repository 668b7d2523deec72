/*
 * Starts a search from a history entry. navigateToSearch packs the entry into a JSONObject,
 * cellData, and every later step reads its values back from that object. When a prefetch id was
 * added, it runs a prefetch search, and prefetch-triggered calls stop there. Other calls report an
 * impression and then take one of three paths. A top_entity entry only feeds log data to
 * SearchHubVM. An active SAF host runs the search and then either posts an event-bus event or
 * updates the shared SearchStartViewModel state. Any other FragmentActivity host gets a minimal
 * parameter built in place. buildSearchParam builds the full SearchResultParam, and findSafHost
 * locates the SAF container fragment that decides which host activity is used.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.ecommerce.search.service.MiddleForSearchFromEC
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.ecommerce.IMiddleForSearchFromEC
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SearchIntermediateViewModelNew
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM
import com.ss.android.ugc.effectmanager.common.utils.toMap
import org.json.JSONObject

/**
 * 搜索历史跳转控制器
 * 包含：参数构建、预测搜索、埋点上报、结果页跳转。
 */
object SearchNavigator {

    /** 核心跳转方法 */
    fun navigateToSearch(
        fragment: Fragment?,
        context: Context,
        imprId: String?,
        searchWordId: String?,
        isPressPrefetchSearch: Boolean = false,
        isHistoryAheadPrefetch: Boolean = false,
        pushParamsMap: HashMap<String, String>? = null,
        searchLabel: String? = null,
        refreshStatus: String? = null
    ) {
        // Later steps read entry data only from this object, so any key not put here takes its opt
        // default when read back.
        val cellData = JSONObject().apply {
            put("enterMethod", "search_history")
            put("keyword", searchWordId)
            put("impr_id", imprId)

            // The blank page id is added only when the fragment is attached to an activity and
            // SearchStartViewModel holds a non-null blankPageId.
            fragment?.activity?.also { activity ->
                SafViewModelProviders.getViewModelProvider(fragment, activity)
                    .get(SearchStartViewModel::class.java)?.blankPageId?.let { blankId ->
                        put("blankpage_id", blankId)
                    }
            }

            // 长按预测搜索
            if (isPressPrefetchSearch && (PressSearchPrefetchSetting.config.value as Number).toInt() == 1) {
                put("prefetch_id", SearchPrefetch.getPrefetchId())
                put("prefetch_type", "press")
            }
            // 历史预测搜索
            if (isHistoryAheadPrefetch
                && PrefetchSmartSearchServiceImpl.createISearchALogByFactoryonly().enableSmartPrefetch > 0
            ) {
                // When both prefetch conditions pass, this overwrites the press values, so
                // prefetch_type ends as history_ahead.
                put("prefetch_id", SearchPrefetch.getPrefetchId())
                put("prefetch_type", "history_ahead")
            }
        }

        // optString returns an empty string for a missing key, so the prefetch search below runs
        // only when a branch above stored a non-empty id.
        val prefetchId = cellData.optString("prefetch_id")
        // findSafHost yields null unless the fragment sits under a SafHostFragment inside a
        // SAF-enabled activity.
        val searchHost = SAFHelper.getHostActivity(findSafHost(fragment))

        if (!TextUtils2.isEmpty(prefetchId)) {
            val prefetchType = cellData.optString("prefetch_type")
            val param = buildSearchParam(fragment, cellData, pushParamsMap, searchLabel, refreshStatus)
            // buildSearchParam does not set the prefetch fields, so they are copied onto the param
            // afterwards.
            param.prefetchId = prefetchId
            param.prefetchType = prefetchType
            SearchTracker.serviceImpl.performSearch(searchHost, fragment, param)
        }

        // Prefetch-triggered calls stop here whether or not the prefetch search ran, so they never
        // report impressions or navigate.
        if (isPressPrefetchSearch || isHistoryAheadPrefetch) return

        // 埋点上报
        val imprIdReport = cellData.optString("impr_id")
        ClickImprReporter(context, fragment).reportImpr(imprIdReport)

        val enterMethod = cellData.optString("enterMethod")
        val isEcomJump = cellData.optBoolean("isEcomJump", false)
        val keyword = cellData.optString("keyword")
        val queryType = cellData.optString("type")
        val tab_name = cellData.optString("tab_name")
        // mapRequest stays null when extraRequestParams is absent.
        val mapRequest = cellData.optJSONObject("extraRequestParams")?.let { toParamMap(it) }

        // top_entity 类型跳转
        if ("top_entity" == queryType && searchHost is FragmentActivity) {
            val topSearchJson = cellData.optJSONObject("logParams")
            val model = SafViewModelProviders.getViewModelProvider(fragment, searchHost).get(SearchHubVM::class.java)
            // Without a logParams object the view model is left untouched.
            if (topSearchJson != null) {
                topSearchJson.put("keyword", keyword)
                model.extraParams = mapRequest
                model.logParamsData.value = topSearchJson.toMap()
            }
        } else {
            // History recording is turned off only when avoid_record_history is present and equals
            // 1; any other value keeps it on.
            val shouldRecordInHistory = !(cellData.has("avoid_record_history") && cellData.optInt("avoid_record_history") == 1)
            val isFromMiddlePage = (cellData.has("is_from_middle_page") && cellData.optInt("is_from_middle_page") == 1)
            val isFromMall: Boolean

            // 商城入口处理与埋点
            if (searchHost is FragmentActivity) {
                val tf = getEnterParam(fragment, searchHost)
                isFromMall = isMallEntrance(tf)
                val middleForSearch: IMiddleForSearchFromEC = MiddleForSearchFromEC.getInstance()
                val isMallSearch = ServiceManager.get().getService(IEcomSearchService::class.java)
                    .isMallSearch(searchHost)
                // enter_from is rewritten only for entries coming from the mall or homepage mall
                // pages, and only when the ecommerce service also reports a mall search for this
                // host.
                if ((tf?.enterSearchFrom == TrackPage.MALL.value
                            || tf?.enterSearchFrom == TrackPage.HOMEPAGE_MALL.value) && isMallSearch
                ) {
                    middleForSearch.updateEnterFrom(tf?.enterSearchFrom ?: TrackPage.MALL.value, cellData)
                }
                val sceneParams = JSONObject().apply {
                    put("scene", "jsb")
                    put("enter_from", tf?.enterSearchFrom ?: "")
                    put("enter_method", enterMethod)
                }
                // This trace event is sent for every FragmentActivity host, whether or not the
                // entry came from the mall.
                EventTracker2.report("rd_ec_search_request_trace", sceneParams)
            } else {
                isFromMall = false
            }

            if (searchHost != null) {
                if (searchHost is FragmentActivity) {
                    if (SAFHelper.isSafActive(findSafHost(fragment), searchHost)) {
                        val workModel = SafViewModelProviders.getViewModelProvider(fragment, searchHost)
                            .get(SearchIntermediateViewModelNew::class.java)
                        val startModel = SafViewModelProviders.getViewModelProvider(fragment, searchHost)
                            .get(SearchStartViewModel::class.java)
                        // Clearing first leaves only the current enterMethod timestamp in the
                        // shared map.
                        startModel.timestampMap.clear()
                        startModel.timestampMap[enterMethod] = System.currentTimeMillis()

                        // A null search status is treated as 0 when looking up the current tab
                        // name.
                        val currentTab = SearchTabManager.getTabNameOrEmpty(startModel.searchStatusLiveData.value ?: 0)

                        if (enterMethod == "search_history") {
                            PageKeyHelper.setPageKey(5)
                            SearchBackReporter(context, fragment).report(SearchBackCallback())
                        }

                        val param = buildSearchParam(fragment, cellData, pushParamsMap, searchLabel, refreshStatus)

                        // A mall entry with a non-empty tab_name targets that tab; every other
                        // entry targets its type.
                        val realIndex = if (isFromMall && StringHelper.isNotEmpty(tab_name)) tab_name else queryType

                        // The search starts before the routing below, so every active SAF
                        // navigation performs it, whichever branch follows.
                        SearchTracker.serviceImpl.performSearch(searchHost, fragment, param)

                        // Middle-page entries skip this routing and go straight to the common
                        // handling.
                        if (!isFromMiddlePage) {
                            when {
                                (enterMethod == "recom_search" || enterMethod == "recom_search_under_bar" ||
                                        enterMethod == "recom_search_pic" || enterMethod == "search_history" ||
                                        enterMethod == "trending_rank_live" || enterMethod == "trending_topic") -> {
                                    // 继续执行下方共通处理
                                }
                                (TextUtils.equals("click_more_general_list", enterMethod) ||
                                        TextUtils.equals("click_card_name", enterMethod) ||
                                        TextUtils.equals("swipe_more_general_list", enterMethod) || isEcomJump) -> {
                                    // Ecommerce entries post a tab-switch action, with the
                                    // ecommerce params when present, and return without touching
                                    // the visual search state.
                                    val ecomSearchParams = JsonObjectHelper.optJsonObject("ecomSearchParams", cellData)
                                    val paramMap = LinkedHashMap<String, Any>()
                                    if (ecomSearchParams != null) {
                                        // If toMap throws, the error is logged and the action is
                                        // still posted with an empty paramMap.
                                        try {
                                            paramMap.putAll(ecomSearchParams.toMap())
                                        } catch (e: Throwable) {
                                            SearchExceptionLogger.log(e)
                                        }
                                        SearchEventBus.post(EventAction(SearchTabManager.getTabIndex(realIndex), paramMap))
                                    } else {
                                        SearchEventBus.post(EventAction(SearchTabManager.getTabIndex(realIndex)))
                                    }
                                    return
                                }
                                else -> {
                                    // Any other enterMethod posts SearchEvent only when realIndex
                                    // is empty or names the current tab; otherwise it returns
                                    // without posting.
                                    if (!TextUtils.equals(currentTab, realIndex) && !TextUtils.isEmpty(realIndex)) {
                                        return
                                    }
                                    SearchEventBus.post(SearchEvent(param))
                                    return
                                }
                            }
                        }

                        // 共通处理
                        if (startModel.visualSearchState?.state == 0) return
                        // This point is reached by middle-page entries and the listed
                        // recommendation and history methods, when the visual search state is not
                        // 0. A null state also passes, because null == 0 is false.
                        workModel.suggestWordLiveData.value = param
                        startModel.visualSearchState?.selectedTab = 0
                        startModel.searchParamHolder?.update(0)
                        // A null innerState also counts as not 0, so the bubble submit runs
                        // whenever bubbleConfig exists.
                        if (startModel.visualSearchState?.innerState != 0) {
                            startModel.bubbleConfig?.submitSearch(param)
                        }
                        startModel.visualSearchState?.refresh()
                        return
                    }
                }
                // Fallback for a FragmentActivity host where SAF is inactive. It builds a bare
                // param without the screen size, theme, extra request params or mall tab handling
                // that buildSearchParam adds.
                if (searchHost is FragmentActivity) {
                    val words = cellData.optString("words_type")
                    val eventId = cellData.optString("event_id")
                    val sarRecall = cellData.optString("is_sar_recall")
                    // fe_context stays null when the key is absent, which keeps it apart from an
                    // empty value.
                    val feContext: String? = if (cellData.has("fe_context")) cellData.optString("fe_context") else null

                    val workModel = SafViewModelProviders.getViewModelProvider(fragment, searchHost)
                        .get(SearchIntermediateViewModelNew::class.java)
                    val startModel = SafViewModelProviders.getViewModelProvider(fragment, searchHost)
                        .get(SearchStartViewModel::class.java)
                    startModel.timestampMap.clear()
                    startModel.timestampMap[enterMethod] = System.currentTimeMillis()

                    val param = SearchResultParam()
                    param.searchFrom = enterMethod
                    param.keyword = keyword
                    param.enterMethod = enterMethod
                    // The tab index here always comes from type; tab_name is ignored even for mall
                    // entries.
                    param.index = SearchTabManager.getTabIndex(queryType)
                    param.wordType = words
                    param.trendingEventId = eventId
                    param.shouldRecordInHistory = if (shouldRecordInHistory) 1 else 0
                    param.isSarRecall = sarRecall
                    param.feContext = feContext

                    // The param is published before the keyword check, so an empty keyword still
                    // updates the live data but skips the search and the state reset.
                    workModel.suggestWordLiveData.value = param
                    if (TextUtils.isEmpty(param.keyword)) return

                    SearchTracker.serviceImpl.performSearch(searchHost, fragment, param)

                    startModel.visualSearchState?.selectedTab = 0
                    startModel.searchParamHolder?.update(0)
                    if (startModel.visualSearchState?.innerState != 0) {
                        startModel.bubbleConfig?.submitSearch(param)
                    }
                    startModel.visualSearchState?.refresh()
                }
            }
        }
    }

    /** 统一构造 SearchResultParam */
    fun buildSearchParam(
        fragment: Fragment?,
        cellData: JSONObject,
        pushParamsMap: HashMap<String, String>?,
        searchLabel: String?,
        refreshStatus: String?
    ): SearchResultParam {
        // Builds the param purely from cellData and config switches. The host lookup only decides
        // whether a mall entry may force its tab_name as the index.
        val enterMethod = cellData.optString("enterMethod")
        val keyword = cellData.optString("keyword")
        val queryType = cellData.optString("type")
        val blankpageId = cellData.optString("blankpage_id", "")
        val wordsType = cellData.optString("words_type")
        val isSarRecall = cellData.optString("is_sar_recall")
        val feContext: String? = if (cellData.has("fe_context")) cellData.optString("fe_context") else null
        val tab_name = cellData.optString("tab_name")

        val host = SAFHelper.getHostActivity(findSafHost(fragment))
        // The value is 0 only when avoid_record_history is present and equals 1; otherwise it is
        // 1.
        val shouldRecData = if (cellData.has("avoid_record_history") && cellData.optInt("avoid_record_history") == 1) 0 else 1

        // The screen size comes from the application context and is converted with
        // ScreenUtils.toPixels before being stored as width and height.
        val screenSize = ScreenSizeUtils.getScreenSize(AppContextManager.appCtx)
        val param = SearchResultParam()
        param.searchFrom = enterMethod
        param.blankPageID = blankpageId
        param.keyword = keyword
        param.enterMethod = enterMethod
        param.wordType = wordsType
        param.shouldRecordInHistory = shouldRecData
        param.isSarRecall = isSarRecall
        param.feContext = feContext
        param.appTheme = "light"
        param.appName = AppContextProxy.appName
        param.screenWidth = ScreenUtils.toPixels(screenSize.width, AppContextManager.appCtx)
        param.screenHeight = ScreenUtils.toPixels(screenSize.height, AppContextManager.appCtx)

        if (ISearchSaveConfigUtils.enableSearchResultProvideWordsLabel()) {
            param.wordsLabel = searchLabel
        }
        if (SearchLyricsConfig.enableSearchLyricsOp()) {
            param.subtitleType = refreshStatus
        }
        // Push params are appended only when the words-label switch is on and a map was given.
        if (ISearchSaveConfigUtils.enableSearchResultProvideWordsLabel() && pushParamsMap != null) {
            SearchEdenBinder.bind(AppendSearchExtraRequestParamMapAction(pushParamsMap), param)
        }
        val requestMap = cellData.optJSONObject("extraRequestParams")?.let { toParamMap(it) }
        // This binding runs whether or not extraRequestParams exists, so a null map is passed
        // along when the key is absent.
        SearchEdenBinder.bind(AppendSearchExtraRequestParamMapAction(requestMap), param)

        // For mall entries with a non-empty tab_name, both index and forceIndex point at that tab;
        // otherwise only index is set, from type.
        if (host is FragmentActivity
            && isMallEntrance(getEnterParam(fragment, host))
            && StringHelper.isNotEmpty(tab_name)
        ) {
            param.index = SearchTabManager.getTabIndex(tab_name)
            param.forceIndex = SearchTabManager.getTabIndex(tab_name)
        } else {
            param.index = SearchTabManager.getTabIndex(queryType)
        }

        // Ecommerce parsing runs after all other fields are set, with the same enterMethod.
        if (cellData.has("ecomSearchParams")) {
            EcomParamsParser.parse(param, cellData, enterMethod)
        }
        return param
    }

    /** JSONObject 转 Map */
    fun toParamMap(json: JSONObject): Map<String, String> {
        // Every value is read with optString, so non-string JSON values become their string form.
        // The returned map is built from the keys in the order keys() yields them.
        val builder = ImmutableMapBuilder<String, String>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            builder.put(key, json.optString(key))
        }
        return builder.build()
    }

    /** 在 SAF 宿主 Activity 下，沿父 Fragment 向上查找 SAF 容器 Fragment */
    private fun findSafHost(fragment: Fragment?): SafHostFragment? {
        // A null fragment, or one without a context, yields null.
        if (fragment != null) {
            val activity = fragment.context?.let { getActivityFromContext(it) }
            // With the experiment on, any SafActivity qualifies; with it off, the activity must
            // also have enableSAF set.
            val safEnabled = if (SafExperiment.isEnabled()) {
                activity is SafActivity
            } else {
                activity is SafActivity && activity.enableSAF
            }
            if (safEnabled) {
                var current: Fragment? = fragment
                // The search starts at the fragment itself and climbs parentFragment links,
                // returning the nearest SafHostFragment, or null once the top of the chain is
                // passed.
                while (current != null) {
                    if (current is SafHostFragment) {
                        return current
                    }
                    current = current.parentFragment
                }
            }
        }
        return null
    }
}
