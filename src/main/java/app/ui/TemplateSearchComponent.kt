/*
 * Serves one template search page as an MvTemplateSource. It pulls the search controller from the
 * parent container, and a template repository as well, but only in drawer display style. trySelect
 * stores the keyword and calls fetchSearchResult, which runs the fetch off the main thread and
 * hands the response to handleSearchResult on the main dispatcher. Results are held per category
 * in searchResults, which FavoriteStateUpdater2 edits in place when favorites change. Item
 * selection, dispatch and cutsame clicks are forwarded to the repository when it is present; many
 * other source methods return empty values or do nothing.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.als.LiveEvent
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateSearchComponent(
    override val diContainer: DiContainer,
    private val parentContainer: DiContainer,
    private val pageContext: TemplateSearchPageContext,
) : BaseComponent2(), MvTemplateSource, DiContainerOwner {

    private val monitorApi: TemplateEventListener2 by DiProvider.injectProperty(diContainer, TemplateEventListener2::class.java, null)

    private val searchController: DeferredValue2 = LazyFactory2.lazyOf { parentContainer.getOrNull(TemplateSearchController::class.java) }
    /**
     * Null unless the controller exists and its display style is STYLE_DRAWER; a missing
     * controller gives a null style, so the result is also null.
     */
    private val searchDelegateLazy: DeferredValue2= LazyFactory2.lazyOf {
        if (getSearchApi()?.displayStyle != MvTemplateDisplayStyle.STYLE_DRAWER) {
            null
        } else {
            parentContainer.getOrNull(MvTemplateRepository::class.java)
        }
    }

    /**
     * Current search text; fetchSearchResult refuses to run while it is null.
     */
    private var keyword: String? = null
    private var extraKeyword: String? = null

    /**
     * Paging cursor sent with each fetch; reset returns it to 0.
     */
    private var cursor: Long = 0L
    private val fetchParam = TemplateFetchParam()

    /**
     * Starts on a category whose first two fields are both the page tag.
     */
    private val selectedCategory = StateHolder(
        TemplateCategoryData(pageContext.tag, pageContext.tag, null, false, null),
    )
    private val selectedItem = StateHolder<MixAsset2?>(null)
    /**
     * Maps each category to its result extras and assets; it is public so FavoriteStateUpdater2
     * can flip favorite flags.
     */
    val searchResults = StateHolder<Map<TemplateCategoryData, Pair<TemplateTabFetchTemplateResultExtra, List<MixAsset2>>>>(emptyMap())
    private val loadState = MutableEvent<TemplateErrorInfo?>()
    private val pageEvent = MutableEvent<Int>()

    private val favoriteUpdater = FavoriteStateUpdater2(this)

    fun getSearchApi(): TemplateSearchController? {
        return searchController.value as TemplateSearchController?
    }

    private fun getSearchDelegate(): MvTemplateRepository? {
        return searchDelegateLazy.value as MvTemplateRepository?
    }

    override fun getRangeLabel(): Pair<String?, String?> {
        return keyword to extraKeyword
    }

    override fun getCategoryDataSource(): LiveDataSourceAdapter<TemplateCategoryData> {
        return selectedCategory
    }

    override fun getSearchResultsSource(): LiveDataSourceAdapter<Map<TemplateCategoryData, Pair<TemplateTabFetchTemplateResultExtra, List<MixAsset2>>>> {
        return searchResults
    }

    override fun getSelectedItemSource(): LiveDataSourceAdapter<MixAsset2> {
        return selectedItem
    }

    override fun getErrorEvent(): LiveEvent<TemplateErrorInfo?> {
        return loadState
    }

    override fun getCurrentCategory(): TemplateCategoryData {
        return selectedCategory.value
    }

    override fun getCategoryListSource(): LiveDataSourceAdapter<List<TemplateCategoryData>> {
        return LiveDataSourceAdapter()
    }

    override fun getCategories(): List<TemplateCategoryData> {
        return emptyList()
    }

    override fun getSelectedItemValue(): MixAsset2? {
        return selectedItem.value
    }

    override fun getPageChangedEvent(): LiveEvent<Int> {
        return pageEvent
    }

    override fun getFilteredAsset(item: MixAsset2): FilteredAsset? {
        return null
    }

    override fun getShowInfos(): Set<TemplateShowInfo> {
        return emptySet()
    }

    override fun getFetchStatus(): Pair<FetchStatus4, FetchStatus4> {
        return FetchStatus4.NONE to FetchStatus4.NONE
    }

    override fun getNetSearchSource(apiProvider: NetApiProvider<TemplateSearchNetApi>): LiveDataSourceAdapter<TemplateSearchResultState> {
        return LiveDataSourceAdapter()
    }

    override fun setEmptyState(empty: Boolean) {
    }

    override fun onCreate() {
        super.onCreate()
        getSearchApi()?.removeSearchItem(favoriteUpdater)
    }

    override fun onDestroy() {
        super.onDestroy()
        getSearchApi()?.addSearchItem(favoriteUpdater)
    }

    override fun getApiComponent(): ComponentMarker {
        return this
    }

    override fun getTemplateRef(): TemplateSearchPageContext {
        return pageContext
    }

    override fun getSearchScopeController(): TrendingSearchViewModel {
        // Without a repository, a new view model on this component's lifecycleScope is built on
        // every call.
        return getSearchDelegate()?.getSearchScopeController() ?: TrendingSearchViewModel(lifecycleScope)
    }

    override suspend fun checkSearchAllowed(t: String): Boolean {
        return false
    }

    override fun getCategoryResults(category: TemplateCategoryData): List<MixAsset2>? {
        return searchResults.value[category]?.second
    }

    override fun trySelect(s: String, timestamp: Int, ui: Boolean): Boolean {
        // Blank input is rejected before any state changes.
        if (s.isBlank()) {
            return false
        }
        if (!ui) {
            // reset nulls keyword synchronously, so the assignment below must follow it or the
            // fetch would bail out.
            reset()
        }
        keyword = s
        // Passes the ui flag as loadMore, with hasResult and preload false and from set to 0.
        return fetchSearchResult(getCurrentCategory(), false, ui, false, 0, timestamp)
    }

    override fun selectItem(item: MixAsset2) {
        getSearchDelegate()?.selectItem(item)
    }

    override fun onSearchPageChanged(from: Int) {
        pageEvent.post(from)
    }

    override fun hasMoreResults(): Boolean = false

    override fun isSearchReady(): Boolean = getSearchDelegate()?.isSearchReady() == true

    override fun isLoadingMore(): Boolean = false

    override fun canSelectItem(item: TemplateShowInfo): Boolean = false

    override fun dispatchSearch(
        asset: MixAsset2,
        index: Int,
        eventListener: TemplateEventListener2?,
        category: TemplateCategoryData?,
        callback: (Boolean) -> Unit,
    ) {
        // Only a drawer-style repository handles the dispatch; without one, the callback is never
        // called.
        getSearchDelegate()?.dispatchSearch(asset, index, monitorApi, category) {
            callback(it)
        }
    }

    override fun onSearchResultLoaded(
        hasMore: Boolean,
        keyword: String,
        page: Int,
        isPreload: Boolean,
        callback: MixTemplateCallback,
    ) {
    }

    override fun loadItemDetail(item: MixAsset2) {
        // Runs on the main dispatcher inside lifecycleScope, so it is tied to this component's
        // lifecycle.
        lifecycleScope.launch(mainDispatcher()) {
            loadItemDetailCoroutine(item)
        }
    }

    override fun onCutsameItemClick(item: CutsameDataItem) {
        getSearchDelegate()?.onCutsameItemClick(item)
    }

    override fun onCategorySelected(category: TemplateCategoryData) {
    }

    /**
     * Clears the cursor and keywords at once; the rest of the search state is reset later in a
     * main-dispatcher coroutine.
     */
    override fun reset() {
        cursor = 0L
        extraKeyword = null
        keyword = null
        lifecycleScope.launch(mainDispatcher()) {
            resetSearchStateCoroutine()
        }
    }

    override fun loadInitialData() {
        lifecycleScope.launch(mainDispatcher()) {
            loadInitialDataCoroutine()
        }
    }

    fun getSearchComponent(): MvTemplateSource = this

    /**
     * 发起搜索请求
     */
    override fun fetchSearchResult(
        category: TemplateCategoryData,
        hasResult: Boolean,
        loadMore: Boolean,
        preload: Boolean,
        from: Int,
        count: Int,
    ): Boolean {
        // Returns false when any piece is missing: no controller, no net API, or no keyword.
        val apiProvider = getSearchApi()?.getSearchApi() ?: return false
        val search = apiProvider.api ?: return false
        val kw = keyword ?: return false

        ToolsLog.log(
            LogTags6.SEARCH,
            TAG,
            "[start] fetch search result, cursor=$cursor, count=$count, loadMore=$loadMore, preload=$preload, from=$from",
        )

        // The timestamp is captured before launching, so the request carries the time of the call.
        val now = System.currentTimeMillis()
        // Starts on the IO dispatcher but performs the fetch on the default dispatcher; cursor is
        // read when the coroutine runs, not at call time.
        lifecycleScope.launch(ioDispatcher()) {
            withContext(defaultDispatcher()) {
                // as? only checks the raw type, so the generic argument is unchecked; a null or
                // different result is dropped and no error is posted.
                val result = search.fetchTemplate(kw, now, preload, cursor, count.toLong(), loadMore, category.tag) as? TemplateModelResponse2<V3ResponseInner>
                if (result != null) {
                    withContext(mainDispatcher()) {
                        // Results are applied on the main thread.
                        handleSearchResult(loadMore, preload, kw, category, result, hasResult)
                    }
                }
            }
        }

        // true means only that the request was launched, not that it succeeded.
        return true
    }


    companion object {
        private const val TAG = "TemplateSearchCoreComponent"
    }
}
