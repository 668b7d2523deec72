/*
 * Turns a JSON search request into a SearchResultParam. buildSearchParam reads the keyword, entry
 * and logging fields from the JSON and looks up the SearchStartViewModel through the scene host's
 * activity. It then fills the param, routing side effects through SearchParamBinder.logEvent
 * actions bound to that param. buildRequestParams flattens extraRequestParams into a string map,
 * which is either appended to or replaces the param's extra request params, depending on the
 * refine experiment and the enter method. When the refine experiment is on and results are
 * loading, the shared sort options for the current tab are also updated.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.effectmanager.common.utils.toMap
import org.json.JSONObject

object SearchParamBuilder {
    fun buildSearchParam(sceneHost: SceneHost?, json: JSONObject): SearchResultParam {
        val enterMethod = json.optString("enterMethod")
        val keyword = json.optString("keyword")
        val searchType = json.optString("type")
        val wordsType = json.optString("words_type")
        val isSarRecall = json.optString("is_sar_recall")
        // feContext stays null when the key is absent, which keeps absence distinct from a present
        // but empty value.
        val feContext = if (json.has("fe_context")) {
            json.optString("fe_context")
        } else {
            null
        }
        val tabName = json.optString("tab_name")

        val activity = SAFHelper.findActivity(sceneHost)
        // The view model is found only when the activity is a HostActivity. Otherwise the blank
        // page id falls back to an empty string and loading counts as false.
        val searchStartViewModel = activity.safAs<HostActivity>()?.let {
            SafViewModelProviders.getViewModelProviderForFragment(
                sceneHost as Fragment?,
                it
            ).get(SearchStartViewModel::class.java)
        }
        val defaultBlankPageId = searchStartViewModel?.blankPageId ?: ""
        val blankPageId: String =
            json.optString("blankpage_id", defaultBlankPageId)
        // History recording is turned off only when avoid_record_history is present and equals 1;
        // a missing or any other value gives 1.
        val shouldRecordInHistory: Int =
            if (json.has("avoid_record_history") && json.optInt("avoid_record_history") == 1) 0 else 1
        val extraLogParams = json.optJSONObject("extraLogParams")
        var fromPromotionText: String? = null
        var fromPromotionType: String? = null
        // Empty promotion text or type is turned into null, so only real values reach the param
        // later.
        if (extraLogParams != null) {
            fromPromotionText = extraLogParams.optString("from_promotion_text")
            if (!StringUtils.isNotEmpty(fromPromotionText)) {
                fromPromotionText = null
            }
            fromPromotionType = extraLogParams.optString("from_promotion_type")
            if (!StringUtils.isNotEmpty(fromPromotionType)) {
                fromPromotionType = null
            }
        }
        val extraParams = json.optJSONObject("extraRequestParams")
        var requestParams: Map<String, String>? = null
        if (extraParams != null) {
            requestParams = buildRequestParams(extraParams)
        }
        val screenSize = ScreenSizeHelper.getScreenSize(AppContextProvider.getApplication())

        // An absent or unparsable promotion type gives 0, for example "12" becomes 12 and "abc"
        // becomes 0.
        var fromPromotionTypeInt = 0
        return SearchResultParam().apply {
            searchFrom = enterMethod
            blankPageID = blankPageId
            this.keyword = keyword
            this.enterMethod = enterMethod
            wordType = wordsType
            // Any exception thrown while setting these three fields is swallowed, and the
            // assignments after the block still run.
            runCatching {
                if (fromPromotionType != null) {
                    fromPromotionTypeInt = fromPromotionType.toIntOrNull() ?: 0
                }
                this.fromPromotionType = fromPromotionTypeInt
                if (StringUtils.isNotEmpty(fromPromotionText)) {
                    if (fromPromotionText != null) {
                        this.fromPromotionText = fromPromotionText
                    }
                }
                if (StringUtils.isNotEmpty(wordsType)) {
                    if (wordsType != null) {
                        wordsExtraType = wordsType
                    }
                }
            }
            this.shouldRecordInHistory = shouldRecordInHistory
            this.isSarRecall = isSarRecall
            this.feContext = feContext
            appTheme = "light"
            appName = AppContextHolder.appName
            screenWidth = ScreenUtils.getPixelSize(
                screenSize.width,
                AppContextProvider.getApplication()
            )
            screenHeight = ScreenUtils.getPixelSize(
                screenSize.height,
                AppContextProvider.getApplication()
            )
            // Refine switch
            if (RefineExperiment.isEnabled) {
                // Sort options change only when results are still loading, requestParams exist and
                // sceneHost is non-null. A missing view model counts as not loading.
                val isLoading = searchStartViewModel?.getIsResultLoading()?.value ?: false
                if (requestParams != null && sceneHost != null && isLoading) {
                    val isRefine = requestParams["from_latest_sort"]
                    // Only the values "1" and "0" go on. A null or any other from_latest_sort
                    // leaves the sort options untouched.
                    if (isRefine != null && isRefine == "1" || isRefine == "0") {
                        val targetSort = if (isRefine == "1") "3" else "0"
                        val sceneIndex = SAFHelper.getSceneIndex(
                            sceneHost, (sceneHost as Fragment).getActivity()
                        )
                        // When the scene has no index, -1 is used as the tab type for the
                        // "general" config lookup.
                        val tabType = sceneIndex ?: -1
                        val targetConfig =
                            FilterConfigManager.getConfigParams(tabType, "general")
                        // For "1", only the option whose requestInfo sort_type equals "3" stays
                        // selected, and the param gets a non-default filter with sortType 3,
                        // marked as coming from a refine sort.
                        if (isRefine == "1") {
                            targetConfig?.sortTypeOptionStruct?.optionStructList?.forEach {
                                val selected = it.requestInfo?.get("sort_type") == targetSort
                                it.selected = selected
                            }
                            this.filterOption = SearchFilterOptions().apply {
                                this.sortType = 3
                                defaultOption = false
                                fromRefineSort = true
                            }
                        } else {
                            // For "0", only the first sort option is selected.
                            targetConfig?.sortTypeOptionStruct?.optionStructList?.forEachIndexed { index, option -> option.selected = index == 0 }
                        }
                    }
                }
                // Under the experiment, a refine_switch entry replaces the refine extra request
                // params. Every other entry, and every entry when the experiment is off, appends
                // requestParams, which may be null.
                if (this.enterMethod == "refine_switch") {
                    SearchParamBinder.logEvent(
                        UpdateRefineSearchExtraRequestParamsAction(requestParams),
                        this@apply
                    )
                } else {
                    SearchParamBinder.logEvent(
                        AppendSearchExtraRequestParamMapAction(requestParams),
                        this@apply
                    )
                }
            } else {
                SearchParamBinder.logEvent(
                    AppendSearchExtraRequestParamMapAction(requestParams),
                    this@apply
                )
            }
            val shouldPassThroughLogParams =
                json.optBoolean("shouldPassThroughLogParams", false)
            // Log params are passed through only for the top_bar type or when
            // shouldPassThroughLogParams is true, and only if logParams is an object.
            if (searchType == "top_bar" || shouldPassThroughLogParams) {
                val logParams = json.optJSONObject("logParams")
                if (logParams != null) {
                    SearchParamBinder.logEvent(
                        UpdateLogParamsForSearchMobEventAction(
                            logParams.toMap()
                        ), this@apply
                    )
                }
            }
            // A mall entrance with a non-empty tab_name picks its tab by that name and also sets
            // forceIndex. Otherwise the index comes from the type field and forceIndex is left
            // untouched.
            if (activity.safAs<HostActivity>()?.let {
                    EcSearchEntranceUtils.isMallEntrance(
                        PageHelper.getPageOf(
                            sceneHost as Fragment?,
                            it
                        )
                    )
                } == true && TextChecks.isNotEmpty(tabName)
            ) {
                this@apply.index = SearchTabManager.getTabIndex(tabName)
                this@apply.forceIndex = SearchTabManager.getTabIndex(tabName)
            } else {
                this@apply.index = SearchTabManager.getTabIndex(searchType)
            }
            // Ecom parsing runs after all the fields above are set, so it receives the filled
            // param together with the raw JSON.
            if (json.has("ecomSearchParams")) {
                EcomParamsParser.parseEcomParams(this@apply, json, enterMethod)
            }
        }
    }

    /**
     * Each top-level key is copied with its value converted by optString. For example,
     * {"from_latest_sort": 1} yields from_latest_sort mapped to "1".
     */
    fun buildRequestParams(extraParams: JSONObject): Map<String, String> {
        val map = ParamMapBuilder<String, String>()
        val it = extraParams.keys()
        while (it.hasNext()) {
            val key = it.next()
            val value = extraParams.optString(key)
            map.put(key, value)
        }
        return map.build()
    }
}
