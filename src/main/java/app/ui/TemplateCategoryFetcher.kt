/*
 * Loads a template tab's category list and the templates of its default category in parallel,
 * merges the two results and hands them to one callback, using locally cached panels when a
 * network call fails or while templates are still loading. fetchData first resets any earlier run
 * through onError, then launches one coroutine per flow. Each emission updates the shared results,
 * categoriesState and templatesState under one mutex and then runs handleFinalResult, which waits,
 * delivers categories, delivers templates or reports an error. handleFinalResult stores
 * selectedCategory, which fetchTemplatesFallback later reads to pick the cache to load.
 * getCacheDataChecked rebuilds a template list from stored cursor and index positions, putting
 * pinned assets back at their stored indexes.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheData
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.effectmanager.effect.model.net.AssetCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.net.AssetPanelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TemplateCategoryFetcher(
    scope: LifecycleCoroutineScope,
) : TemplateDataAdapter<TemplateCategoryData, MixAsset, TemplateErrorInfo, CategoryInfo, Asset,
        TemplateTabFetchCategoryParam, CategoryListResult, TemplateTabFetchTemplateResultExtra>() {

    /**
     * Both fetch jobs are launched in this scope, so they end when the lifecycle scope is
     * cancelled, as well as through onError.
     */
    private val scope: CoroutineScope = scope
    private val effectApi: EffectApi by lazyFactory { Effects.getEffectApi() }

    /**
     * Read once on first use; when false, handleFinalResult drops every category whose isHidden is
     * set before choosing one.
     */
    private val showHiddenCategories: Boolean by lazyFactory {
        TemplateTabSettings.showHiddenCategories()
    }

    /**
     * Must be assigned before fetchData runs with category "my_favorite", or the lateinit access
     * throws.
     */
    lateinit var favoriteRepository: FavoriteTemplateRepository

    /**
     * Set by each fetchData and used both for results and for the onCancel raised by onError.
     */
    private var callback: TemplateFetchCallback<TemplateCategoryData, MixAsset, TemplateErrorInfo,
            CategoryListResult, TemplateTabFetchTemplateResultExtra>? = null
    /**
     * Makes reportFetchStart fire at most once per fetchData; fetchData resets it after the cancel
     * step.
     */
    private var initReported = false

    private val dataCache = TemplateTabDataStore()

    private var categoriesJob: Job? = null
    private var templatesJob: Job? = null
    /**
     * Holds the latest result of each flow plus a per-category memo of cached templates; onError
     * replaces it, which also drops that memo.
     */
    private var results = FetchResult(null)
    /**
     * Serializes the two collectors, so handleFinalResult never runs for both flows at once or
     * sees the other flow's result half-written.
     */
    private val requestState = Mutex()
    var categoriesState = FetchStatus.NONE
    private var templatesState = FetchStatus.NONE

    /**
     * Both cache switches are read once, when the fetcher is built, and stay fixed for its
     * lifetime.
     */
    private val showCacheEnabled: Boolean = SettingHolder.getFlagValue()
    private val cacheFallbackEnabled: Boolean = ConfigSlot.getCachedValue()

    private val templateFetchFlag: Boolean by lazyFactory {
        MvEditorService.getMvService().getTemplateRepo().getFavoriteTemplateFetchFlag()
    }

    private fun isTemplateFetchEnabled(): Boolean = templateFetchFlag

    /**
     * Acts as the cancel step. With the template-fetch flag on, "fetch_template_list" while
     * categories are in progress cancels only the templates job. The CANCEL state then lets
     * handleFinalResult deliver categories without cached templates and run the full reset
     * afterwards. Any other argument, including the empty string used internally, cancels both
     * jobs and clears every result.
     */
    override fun onError(category: String) {
        var fetchingTemplates = false
        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabCategoryNewFetcher cancelTask: fetchCategoriesJob = ${categoriesJob}, fetchTemplatesJob = ${templatesJob}"
        )
        if (isTemplateFetchEnabled() && category == "fetch_template_list") {
            if (categoriesState == FetchStatus.PROGRESS) {
                templatesJob?.cancel(null)
                templatesJob = null
                results.templatesResult = null
                templatesState = FetchStatus.CANCEL
                return
            }
        }
        // fetchingTemplates is computed before the jobs are cancelled, because onCancel should
        // fire only when a job existed and one of the two states was still PROGRESS.
        if (categoriesJob != null || templatesJob != null) {
            fetchingTemplates = categoriesState == FetchStatus.PROGRESS || templatesState == FetchStatus.PROGRESS
        } else {
            fetchingTemplates = false
        }
        categoriesJob?.cancel(null)
        templatesJob?.cancel(null)
        categoriesJob = null
        templatesJob = null
        results = FetchResult(null)
        // Cleared so fetchTemplatesFallback finds no category until the next categories result
        // selects one.
        selectedCategory = null
        if (categoriesState == FetchStatus.PROGRESS) categoriesState = FetchStatus.CANCEL
        if (templatesState == FetchStatus.PROGRESS) templatesState = FetchStatus.CANCEL
        if (fetchingTemplates) callback?.onCancel()
    }

    private var selectedCategory: TemplateCategoryData? = null
    var pinnedAssets: Set<MixAsset> = emptySet()

    override fun fetchData(param: TemplateTabFetchCategoryParam, dataCallback: DataFetchCallback) {
        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabCategoryNewFetcher start fetchCategoryList: isPreload = ${param.isPreload}, currentTime = ${System.currentTimeMillis() / 1000}"
        )
        // Only the raw type is checked at run time, so a callback of another class throws
        // ClassCastException here; the type arguments go unchecked.
        callback = dataCallback as TemplateFetchCallback<TemplateCategoryData, MixAsset, TemplateErrorInfo,
                CategoryListResult, TemplateTabFetchTemplateResultExtra>
        // An empty category never matches the partial branch, so this fully cancels the previous
        // run. Because callback was replaced just above, any onCancel it raises reaches the new
        // callback.
        onError("")
        initReported = false

        val plugin = pluggableSpi(CreativeToolsPluginService::class.java)
        // Returns without calling the callback, so the caller gets no result at all when the
        // plugin is missing or reports no video editing.
        if (plugin?.isVideoEditAvailable(AppContextHolder.getContext()) != true) {
            ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabCategoryNewFetcher fetchCategoryList skipped: VE plugin not installed")
            return
        }

        if (ScenePreloadSetting.getFlagValue()) TemplateSceneMapper.initSceneMapping()

        // Both flows are cold: no request is made until the launches below start collecting them.
        val categoriesFlow: Flow<FetchCategoriesResult?> = flow {
            val result = param.fetchCategories().onSuccess { emit(it) }
            // Runs only when the network call fails. It emits a FAIL result when the fallback is
            // disabled or no cache exists.
            if (result.isFailure) emit(
                fetchCategoriesFallback(param) ?: FetchCategoriesResult(FetchStatus.FAIL, null, null, null, true)
            )
        }
        // Favorites come from the repository flow and have no cache fallback, unlike other
        // categories.
        val templatesFlow: Flow<FetchTemplatesResult?> = if (param.category == "my_favorite") {
            favoriteRepository.fetchFavoriteList(0, param.dataCount) { it }
        } else {
            flow {
                val result = param.fetchAssets().onSuccess { emit(it) }
                // The fallback can emit null; collectTemplates then records templatesState as
                // CANCEL.
                if (result.isFailure) emit(fetchTemplatesFallback(param))
            }
        }

        // The jobs are stored so that onError can cancel either one on its own.
        categoriesJob = scope.launch(CoroutineDispatchers.Unconfined) {
            categoriesFlow.collectCategories(param, dataCallback)
        }

        templatesJob = scope.launch(CoroutineDispatchers.Unconfined) {
            templatesFlow.collectTemplates(param, dataCallback)
        }
    }

    /**
     * Passes true as isCategoryFetchFailed, so an unusable categories result always reaches the
     * error callback through this collector.
     */
    private suspend fun Flow<FetchCategoriesResult?>.collectCategories(
        param: TemplateTabFetchCategoryParam,
        dataCallback: TemplateFetchCallback<TemplateCategoryData, MixAsset, TemplateErrorInfo,
                CategoryListResult, TemplateTabFetchTemplateResultExtra>
    ) {
        collect { result ->
            requestState.withLock {
                handleFinalResult(true, param, dataCallback) {
                    // A null emission counts as CANCEL, which handleFinalResult treats as neither
                    // success nor failure.
                    categoriesState = result?.status ?: FetchStatus.CANCEL
                    results.categoriesResult = result
                }
            }
        }
    }

    /**
     * Passes true only when categories already failed, so a templates emission reports a category
     * error only then; in every other case that error was or will be reported by the categories
     * collector.
     */
    private suspend fun Flow<FetchTemplatesResult?>.collectTemplates(
        param: TemplateTabFetchCategoryParam,
        dataCallback: TemplateFetchCallback<TemplateCategoryData, MixAsset, TemplateErrorInfo,
                CategoryListResult, TemplateTabFetchTemplateResultExtra>
    ) {
        collect { result ->
            requestState.withLock {
                handleFinalResult(categoriesState == FetchStatus.FAIL, param, dataCallback) {
                    templatesState = result?.status ?: FetchStatus.CANCEL
                    results.templatesResult = result
                }
            }
        }
    }

    /**
     * Loads the cached category list and marks the requested (or recommended) category as default.
     * Returns null when the cache is missing or does not contain that category.
     */
    fun getDefaultCategory(param: TemplateTabFetchCategoryParam): FetchCategoriesResult? {
        val result = getCacheCategoryResult(param)
        if (result != null && result.status == FetchStatus.SUCCESS) {
            val defaultKey = param.category ?: "mv_filter_libra1"
            val categoryList = result.categoryList
            if (categoryList != null) {
                // Rewrites isDefault on every entry, clearing it on non-matching ones, even when
                // the method then returns null. Example: key "a" and list [b, a] give b false and
                // a true, so the result is returned.
                var found = false
                for (category in categoryList) {
                    val isDefault = defaultKey == category.key
                    found = found || isDefault
                    category.isDefault = isDefault
                }
                if (found) return result
            }
        }
        return null
    }

    private fun fetchCategoriesFallback(param: TemplateTabFetchCategoryParam): FetchCategoriesResult? {
        ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabCategoryNewFetcher createFetchCategoriesFlow: failed then try to load cache")
        return if (!cacheFallbackEnabled) null else getCacheCategoryResult(param)
    }

    private fun fetchTemplatesFallback(param: TemplateTabFetchCategoryParam): FetchTemplatesResult? {
        ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabCategoryNewFetcher createFetchTemplatesFlow: failed then try to load cache")
        // Returns null while no categories result has selected a category yet, e.g. when the
        // templates request fails before categories arrive.
        val category = selectedCategory?.key ?: return null
        if (!cacheFallbackEnabled) return null
        val assetList = getCacheDataChecked(category, param, false)
        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabCategoryNewFetcher getCacheAssetResult: category = $category, param = $param, updated = false: result is null? ${assetList.isNullOrEmpty()}"
        )
        if (assetList.isNullOrEmpty()) return null
        return FetchTemplatesResult(
            FetchStatus.SUCCESS,
            assetList,
            TemplateTabFetchTemplateResultExtra(true, null, false, true, false, null),
            0,
            null
        )
    }

    /**
     * Runs after every emission of either flow. The lambda applies that emission's update first,
     * so both results read below are current. Nothing is delivered until a categories result
     * exists; a templates result that arrives earlier waits in results until then.
     */
    private fun handleFinalResult(
        isCategoryFetchFailed: Boolean,
        param: TemplateTabFetchCategoryParam,
        fetchCallback: TemplateFetchCallback<TemplateCategoryData, MixAsset, TemplateErrorInfo,
                CategoryListResult, TemplateTabFetchTemplateResultExtra>?,
        fetchCategoriesComplete: () -> Unit
    ) {
        fetchCategoriesComplete()
        val categoriesResult: FetchCategoriesResult? = results.categoriesResult
        val templatesResult = results.templatesResult

        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabCategoryNewFetcher handleFinalResult: categoriesResult = ${categoriesResult}, templatesResult = ${templatesResult}"
        )
        if (categoriesResult == null) return

        // The filter works on a copy, so the stored categories result keeps its hidden entries.
        val data = (if (showHiddenCategories) categoriesResult else categoriesResult.copy(
            categoryList = categoriesResult.categoryList?.filter { !it.isHidden }
        )).also {
            // A FAIL status, an empty list (also after filtering) or a missing categoryListResult
            // counts as unusable. The error is reported with the result's own errorInfo when there
            // is one, then onError("") stops the other job.
            if (it.status == FetchStatus.FAIL || it.categoryList.isNullOrEmpty() || it.categoryListResult == null) {
                if (!isCategoryFetchFailed) return
                fetchCallback?.onError(
                    it.errorInfo ?: TemplateErrorInfo(
                        ErrorType.FETCH_CATEGORY_ERROR,
                        10001,
                        "response data is illegal",
                        null,
                        param.isPreload,
                        null
                    )
                )
                onError("")
                return
            }
        }
        // Other statuses, such as CANCEL, end here without any callback.
        if (data.status != FetchStatus.SUCCESS) return

        // Safe: the check above already returned on a null or empty list.
        val categoryList = data.categoryList!!
        ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabCategoryNewFetcher categoryList: ${categoryList.joinToString { it.key }}")

        // Picks the first entry marked isDefault, then the fallback key, then the first entry.
        // Example: [x, y] with neither flag nor key selects x.
        val selected = categoryList.firstOrNull { it.isDefault }
            ?: categoryList.firstOrNull { it.key == "mv_filter_libra1" }
            ?: categoryList.first()

        selectedCategory = selected

        // Templates are still pending: categories are delivered now, with cached templates when
        // the cache is on. failure means onError cancelled only the templates job, so categories
        // go out alone and the full reset runs after them.
        if (templatesResult == null) {
            val failure = templatesState == FetchStatus.CANCEL && isTemplateFetchEnabled()
            if (showCacheEnabled && !failure) {
                val assetList = getCachedTemplatesForCategory(selected, param, data)
                ToolsLog.i(
                    ToolsLogTag.TEMPLATE,
                    "TemplateTabCategoryNewFetcher showCache when category requesting success and template requesting: ${assetList?.size}"
                )
                if (!assetList.isNullOrEmpty()) {
                    fetchCallback?.onCategoriesComplete(
                        categoryList,
                        data.categoryListResult,
                        selected,
                        assetList,
                        TemplateTabFetchTemplateResultExtra(true, null, true, false, false, null)
                    )
                    reportFetchStart(selected, param)
                    return
                }
            }
            fetchCallback?.onCategoriesComplete(categoryList, data.categoryListResult, selected, null, null)
            reportFetchStart(selected, param)
            if (failure) onError("")
            return
        } else reportFetchStart(selected, param)

        // With the template-fetch flag off this is always true. Example: a null param.category and
        // a selected key "mv_filter_libra1" also give true.
        val isUnderDefaultCategory = selected.key == (param.category ?: "mv_filter_libra1") || !isTemplateFetchEnabled()
        if (templatesResult.status == FetchStatus.SUCCESS && isUnderDefaultCategory) {
            // 请求成功且是当前分类下
            val assetList = templatesResult.assetList
            val extra = templatesResult.extra
            if (assetList != null && extra != null) {
                val cachedAssetList = ArrayList<MixAsset>()
                // index of the first cached asset that is not pinned, -1 if there is none
                var position = -1
                // Cached assets are kept up to the first one not in pinnedAssets; position is that
                // asset's index. Example: cache [P1, P2, A] with P1 and P2 pinned keeps [P1, P2],
                // and position is 2.
                if (showCacheEnabled) {
                    val cachedAssets = getCachedTemplatesForCategory(selected, param, data)
                    if (cachedAssets != null) {
                        for (i in 0 until cachedAssets.size) {
                            val cachedAsset = cachedAssets[i]
                            val isPinCachedAsset = pinnedAssets.map { it.asset.asset_id }.contains(cachedAsset.asset.asset_id)
                            if (!isPinCachedAsset) {
                                position = i
                                break
                            }
                            cachedAssetList.add(cachedAsset)
                        }
                    }
                }
                // With the example above this gives 2, or maxOf(2, 6) = 6. With no cache, or a
                // cache made only of pinned assets, position stays -1, which gives -1 or 6.
                extra.minDisplayNum = if (isDisablePresentPosition()) position else maxOf(position, 6)
                // Network assets are appended after the kept pinned ones, skipping ids already
                // present. Example: [P1, P2] and network [P1, C] give [P1, P2, C].
                for (asset in assetList) {
                    val containsKey = cachedAssetList.map { it.asset.asset_id }.contains(asset.asset.asset_id)
                    if (!containsKey) cachedAssetList.add(asset)
                }
                val defaultCategoryInfo = DefaultCategoryInfo(selected, cachedAssetList, templatesResult.cursor, extra, null)
                ToolsLog.i(
                    ToolsLogTag.TEMPLATE,
                    "TemplateTabCategoryNewFetcher postDataList = ${cachedAssetList.joinToString("\n") { it.asset.asset_id }}"
                )
                fetchCallback?.onTemplatesComplete(categoryList, data.categoryListResult, defaultCategoryInfo)
                return
            }
        }

        // This is reached when the network templates failed or belong to another category. If no
        // cache exists, the error below is delivered.
        if (showCacheEnabled && isUnderDefaultCategory) {
            // Also reached when a successful result lacks assetList or extra. A non-null empty
            // cache list is still delivered here, with cursor 0.
            val cacheTemplates = getCachedTemplatesForCategory(selected, param, data)
            if (cacheTemplates != null) {
                fetchCallback?.onTemplatesComplete(
                    categoryList,
                    data.categoryListResult,
                    DefaultCategoryInfo(
                        selected,
                        cacheTemplates,
                        0,
                        TemplateTabFetchTemplateResultExtra(true, null, false, false, false, null),
                        null
                    )
                )
                return
            }
        }

        // Marks the error with the selected category before delivery; when the templates succeeded
        // for a different category, errorInfo may be null and is passed as it is.
        if (fetchCallback != null) {
            val errorInfo = templatesResult.errorInfo
            errorInfo?.currentCategory = selected
            fetchCallback.onTemplatesComplete(
                categoryList,
                data.categoryListResult,
                DefaultCategoryInfo(selected, null, 0, null, errorInfo)
            )
        }
    }

    /**
     * Callers pass data.isFetchFromNet as updated, and fetchTemplatesFallback passes false, so a
     * true value rejects the stored positions at once without reading them.
     */
    private fun getCacheDataChecked(category: String, param: TemplateTabFetchCategoryParam, updated: Boolean): List<MixAsset>? {
        fun fetchPanelCache(cursor: Int): AssetCategoryResponse? =
            effectApi.fetchAssetCategoryWithLog(category, cursor, param.dataCount)

        if (updated) {
            ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: updated = $updated")
            return null
        }

        // A missing key reads as an empty string and gives no cache; JSON that fails to parse is
        // reported and treated the same way.
        val cacheString = dataCache.keva.getString(category, "")
        val cacheData: TemplateTabCacheData? = if (!TextUtils.isEmpty(cacheString)) {
            try {
                GsonHolder.getInstance().gson.fromJson(cacheString, TemplateTabCacheData::class.java)
            } catch (e: Exception) {
                ExceptionReporter.report(e)
                null
            }
        } else {
            null
        }
        if (cacheData == null) return null

        ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabDataCacheKeva getCacheDataChecked: cacheTime = ${cacheData.cacheTime}")
        // A positive setting works as a cutoff on cacheTime, in seconds like curTime below.
        // Example: setting 1000 and cacheTime 900 reject the cache.
        if (CacheExpirationTimeSetting.getValue() > 0L && cacheData.cacheTime < CacheExpirationTimeSetting.getValue()) {
            ToolsLog.i(
                ToolsLogTag.TEMPLATE,
                "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: expirationTime = ${CacheExpirationTimeSetting.getValue()}, cacheTime = ${cacheData.cacheTime}"
            )
            return null
        }
        val curTime = System.currentTimeMillis() / 1000
        ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabDataCacheKeva getCacheDataChecked: curTime = $curTime")
        // A negative setting falls back to 30 days, which is 30 × 86400 = 2,592,000 seconds; a
        // cache older than that is rejected.
        val validDays = if (CacheValidDaysSetting.getValue() >= 0) CacheValidDaysSetting.getValue() else 30
        if (curTime - cacheData.cacheTime > validDays.toLong() * 24 * 60 * 60) {
            ToolsLog.i(
                ToolsLogTag.TEMPLATE,
                "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: exceed valid time: cacheTime = ${cacheData.cacheTime}, currentTime = ${System.currentTimeMillis() / 1000}"
            )
            return null
        }

        val pinAssets = cacheData.pinAssets
        val assets = cacheData.assets
        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabDataCacheKeva getCacheDataChecked: pinAssets: ${pinAssets.joinToString { "${it.cursor}-${it.index}" }}" +
                    "\nnonPinAssets = ${assets.joinToString { "${it.cursor}-${it.index}" }}"
        )

        // Cursor 0 is loaded for pinned assets, plus each cursor a non-pinned asset came from. One
        // missing or empty panel rejects the whole cache.
        val cursorSet = mutableSetOf<Int>()
        if (pinAssets.isNotEmpty()) cursorSet.add(0)
        assets.forEach { cursorSet.add(it.cursor) }

        val panelCache = linkedMapOf<Int, List<Asset>>() // key: cursor, value: asset list
        cursorSet.forEach {
            val epCache = fetchPanelCache(it)?.data?.asset_list
            if (epCache.isNullOrEmpty()) return null
            panelCache[it] = epCache
        }

        val pinAssetList: ArrayList<MixAsset> = arrayListOf()
        if (pinAssets.isNotEmpty()) {
            val epCache = panelCache[0]
            if (epCache == null) {
                ToolsLog.i(ToolsLogTag.TEMPLATE, "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: cannot find epCache: cursor = 0")
                return null
            }
            // Pinned positions are resolved in ascending index order against the panel at cursor
            // 0. An index out of range rejects the cache, and an asset whose business_extra no
            // longer reports is_pin is dropped without error.
            pinAssets.sortedWith(compareBy { it.index })
                .map { it.index }
                .forEach { index ->
                    val mixAsset = if (index < epCache.size && index >= 0) MixAsset(epCache[index], true, 0, index) else null
                    if (mixAsset == null) {
                        ToolsLog.i(
                            ToolsLogTag.TEMPLATE,
                            "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: cannot find pinAsset: index = $index"
                        )
                        return null
                    }
                    if (mixAsset.asset.business_extra.is_pin()) pinAssetList.add(mixAsset)
                }
        }

        val nonPinAssetList = ArrayList<MixAsset>()
        for (asset in assets) {
            // Entries are matched by the sum of cursor and index. Example: a kept pin at cursor 0,
            // index 2 gives 2, so a non-pinned entry at cursor 0, index 2 is skipped.
            if (pinAssetList.map { it.cursor + it.index }.contains(asset.cursor + asset.index)) continue
            val epCache = panelCache[asset.cursor]
            if (epCache == null) {
                ToolsLog.i(
                    ToolsLogTag.TEMPLATE,
                    "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: cannot find epCache: cursor = ${asset.cursor}"
                )
                return null
            }
            val cursor = asset.cursor
            val index = asset.index
            val mixAsset = if (index < epCache.size && index >= 0) MixAsset(epCache[index], true, cursor, index) else null
            if (mixAsset == null) {
                ToolsLog.i(
                    ToolsLogTag.TEMPLATE,
                    "TemplateTabDataCacheKeva getCacheDataChecked: invalid cache: cannot find non-pin asset: cursor = ${asset.cursor}, index = ${asset.index}"
                )
                return null
            }
            nonPinAssetList.add(mixAsset)
        }

        // Pins go in ascending index order, so each insert shifts only later entries. Example: [A,
        // B, C] with pins at 0 and 2 becomes [P0, A, B, C], then [P0, A, P2, B, C]; an index past
        // the end appends.
        val assetList = ArrayList<MixAsset>()
            .apply {
                addAll(nonPinAssetList)
                pinAssetList.forEach { asset ->
                    if (asset.index < size && asset.index >= 0) add(asset.index, asset)
                    else add(asset)
                    ToolsLog.i(
                        ToolsLogTag.TEMPLATE,
                        "TemplateTabDataCacheKeva getCacheDataChecked: insert pinAssets: assetId = ${asset.asset.asset_id}, cursor = ${asset.cursor}, index = ${asset.index}, " +
                                "isPin = ${asset.asset.business_extra.is_pin()}: position = ${this.indexOf(asset)}"
                    )
                }
            }
        ToolsLog.i(
            ToolsLogTag.TEMPLATE,
            "TemplateTabDataCacheKeva getCacheDataChecked: assetList = ${assetList.joinToString { it.asset.asset_id }}"
        )
        return assetList
    }

    /**
     * A failure while reading the cache counts as a missing cache. When categoryConverter is null,
     * every entry maps to null, the list ends up empty and the result is null.
     */
    private fun getCacheCategoryResult(param: TemplateTabFetchCategoryParam): FetchCategoriesResult? {
        val response = try {
            fetchCategoriesFromCache(param) ?: return null
        } catch (ex: Exception) {
            ToolsLog.e(ToolsLogTag.TEMPLATE, "TemplateTabCategoryNewFetcher", "getCacheCategoryResult failed by dirty cache", ex)
            return null
        }
        val categoryList = response.data?.category_list?.mapNotNull { categoryConverter?.convert(it) } ?: return null
        if (categoryList.isEmpty()) return null
        response.logId
        return FetchCategoriesResult(
            FetchStatus.SUCCESS,
            categoryList,
            CategoryListResult(response.data?.extra, response.data?.url_prefix, true),
            null,
            false
        )
    }

    /**
     * Reads the panel cache for the requested category with the requested page size; the returned
     * response is logged before it goes back to the caller.
     */
    private fun fetchCategoriesFromCache(param: TemplateTabFetchCategoryParam): AssetPanelResponse? =
        effectApi.fetchAssetPanelWithLog(param.category, param.dataCount).also {
            ToolsLog.i(
                ToolsLogTag.TEMPLATE,
                "TemplateTabCategoryNewFetcher fetchCategoriesFromCache: category = ${param.category}, cache = ${it}"
            )
        }

    /**
     * Remembers the last non-empty list per category key in results, so repeated calls for the
     * same selection skip the rebuild. Empty or null lists are not stored and are rebuilt next
     * time, and onError clears the stored list.
     */
    private fun getCachedTemplatesForCategory(
        selectedCategory: TemplateCategoryData,
        param: TemplateTabFetchCategoryParam,
        data: FetchCategoriesResult
    ): List<MixAsset>? {
        var (category, assetList) = results.defaultCategoryTemplateList
        if (category != selectedCategory.key) {
            assetList = getCacheDataChecked(selectedCategory.key, param, data.isFetchFromNet)
            if (!assetList.isNullOrEmpty()) results.defaultCategoryTemplateList = selectedCategory.key to assetList
        }
        return assetList
    }

    /**
     * Reports "retry" or "initialize" from param.isRetry, once per fetchData, using the category
     * that was first selected.
     */
    fun reportFetchStart(category: TemplateCategoryData, param: TemplateTabFetchCategoryParam) {
        if (initReported) return
        initReported = true
        val type = if (param.isRetry) "retry" else "initialize"
        val mobParams = param.mobParams
        TemplateCollectLogger.reportTemplateRefresh(type, category, mobParams.enterFrom, mobParams.shootWay, false)
    }
}
