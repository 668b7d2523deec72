/*
 * Coordinates a search screen made of a search bar and up to three sub-pages (sug, suggest,
 * result), each created lazily from its provider. Construction registers the pages named in
 * pageTypes as listeners, then the search bar and the host. It also observes the search bar's live
 * data so that input events switch pages. switchPage is the only path that changes currentPage and
 * prevPage, and it notifies every listener before and after the change. Back presses, searches and
 * bound views are dispatched through maps keyed by the current page's type.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.search.page.state.IPageSearchSubPageAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.util.concurrent.Callable

/**
 * Base controller for the search pages; switches between the sub-pages and dispatches search events.
 * 电商搜索页面控制器基类，协调各个子页面的切换与搜索事件
 */

abstract class SearchPageController(
    private val host: EcSearchPageListener,
    private val searchBarProvider: () -> ISearchBarAbility,
    private val sugPageProvider: () -> IPageSearchSubPageAbility,
    private val suggestPageProvider: () -> IPageSearchSubPageAbility,
    private val resultPageProvider: () -> IPageSearchSubPageAbility,
    protected val pageTypes: List<SearchTabType2>,
) : EcSearchPageHost {

    /** The currently active page. 当前活动页面 */
    private var currentPage: IPageSearchSubPageAbility? = null

    /** The previously active page. 上一个活动页面 */
    protected var prevPage: IPageSearchSubPageAbility? = null
        /**
         * Only switchPage assigns prevPage, always to the page that was current just before the
         * switch.
         */
        private set

    /**
     * Whether the suggest page has been shown; part of the back-interception condition.
     * 是否经历过 suggest 状态，用于决定是否拦截返回键
     */
    protected var isPassSuggestState: Boolean = false

    /**
     * Each provider runs at most once, on first access, and later getters return that same
     * instance.
     */
    private val searchBarLazy: Lazy<ISearchBarAbility> =
        lazy { searchBarProvider() }

    fun getSearchBar(): ISearchBarAbility = searchBarLazy.value

    private val sugPageLazy: Lazy<IPageSearchSubPageAbility> =
        lazy { sugPageProvider() }

    fun getSugPage(): IPageSearchSubPageAbility = sugPageLazy.value

    private val suggestPageLazy: Lazy<IPageSearchSubPageAbility> =
        lazy { suggestPageProvider() }

    fun getSuggestPage(): IPageSearchSubPageAbility = suggestPageLazy.value

    private val resultPageLazy: Lazy<IPageSearchSubPageAbility> =
        lazy { resultPageProvider() }

    /** All registered listeners. 所有注册的监听器 */
    private val listeners: MutableList<Any> = ArrayList()

    /**
     * Listeners are added in pageTypes order, then the search bar, then the host. A type listed
     * twice adds the same lazily created page twice, so that page gets every switch callback
     * twice. Pages whose type is not in pageTypes are not created here.
     */
    init {
        for (tab in pageTypes) {
            listeners.add(
                when (tab) {
                    SearchTabType2.SUG -> getSugPage()
                    SearchTabType2.SUGGEST -> getSuggestPage()
                    SearchTabType2.RESULT -> resultPageLazy.value
                },
            )
        }

        // Events from the search bar reach handleSearchEvent only while the host's lifecycle owner
        // lets LiveData dispatch to observers.
        val searchBarLiveData = getSearchBar().getSearchLiveData()
        searchBarLiveData.observe(host.getLifecycleOwner(), { eco: SearchLiveEvent -> handleSearchEvent(eco) })
        listeners.add(getSearchBar())
        // switchPage casts every entry of listeners to SearchBarEventAbility, so the pages, the
        // search bar, the host and any registered observer must implement it or the cast throws.
        listeners.add(host)
    }

    /**
     * Applies the jato optimization.
     * Only takes effect when `enableJatoOptimize` is true.
     * 仅当 `ECSearchJatoConfig.enableJatoOptimize` 为 true 时才会实际操作。
     */
    final override fun applyJatoOptimize() {
        // With the config defined in SearchJatoConfigHolder, enableJatoOptimize is false, so this
        // branch is skipped.
        if (SearchJatoConfigHolder.jatoConfigLazy.value.enableJatoOptimize) {
            ServiceManager.get().getService(IOptimizerHelperService::class.java).optimize(0L, 2, 8, 4, 1)
        }
    }

    final override fun getCurrentPage(): IPageSearchSubPageAbility? = currentPage

    final override fun handleBack(): Boolean {
        // The message built here records the current page type and isPassSuggestState; it has no
        // effect on the returned value.
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("operatorBack() curPage = ")
                .append(currentPage?.getPageStateHolder())
                .append(", isPassSuggestState=")
                .append(isPassSuggestState),
        )
        // Looks up the handler for the current page's type; with no current page or no handler for
        // that type, the result is false. For example, on the result page with a prevPage of type
        // SUGGEST, the RESULT handler navigates back to suggest and returns true.
        return currentPage?.getPageStateHolder()?.let { backHandlers[it] }?.invoke() ?: false
    }

    override fun handleSearch(param: SearchResultParam) {
        // Checks the same flag as applyJatoOptimize, but this call passes the configured
        // jatoDuration.
        if (SearchJatoConfigHolder.jatoConfigLazy.value.enableJatoOptimize) {
            ServiceManager.get().getService(IOptimizerHelperService::class.java).optimize(
                SearchJatoConfigHolder.jatoConfigLazy.value.jatoDuration,
                2,
                4,
                1,
            )
        }
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("operatorSearch callback stateType = ")
                .append(currentPage?.getPageStateHolder()),
        )

        // The keyword work runs only when the host has a search cache, but the dispatch at the end
        // of the method runs either way.
        host.getSearchCache()?.let { cache ->
            val entranceData = cache.entranceData
            // realSearchWord wins whenever it is non-empty; for example, keyword "shoes" with
            // realSearchWord "running shoes" sends "running shoes".
            var keyword = param.getKeyword()
            if (!TextUtils.isEmpty(param.getRealSearchWord())) {
                keyword = param.getRealSearchWord()
            }
            if (!TextUtils.isEmpty(keyword)) {
                // Only keywords that are not blank after trimming are handed to the background task
                if (!TextUtils.isEmpty(requireNotNull(keyword).trim { it <= ' ' })) {
                    // The Callable's return value is discarded here; only the handoff to
                    // TaskRunner.EXECUTOR matters.
                    TaskRunner.call(
                        Callable { EmptyInstanceHolder.INSTANCE.updateSearchTabs(entranceData, param, keyword) },
                        TaskRunner.EXECUTOR,
                        null,
                    )
                }
            }
        }
        // On the result page the search only updates the search bar keyword. On sug or suggest,
        // and when there is no current page or no handler for its type, defaultResultHandler
        // switches to the result page carrying param.
        return (
            currentPage?.getPageStateHolder()?.let { resultHandlers[it] } ?:
            defaultResultHandler
        )(param)
    }

    private fun handleSearchEvent(eco: SearchLiveEvent) {
        // Only SearchInputEvent values are acted on; each event type opens its matching page with
        // the event's mtn as entry type and no param.
        if (eco !is SearchInputEvent) return

        when (eco.getEventType()) {
            EventType.SUGGEST_TYPE -> {
                switchPage(getSuggestPage(), eco.getMtn(), null)
            }

            EventType.RESULT_TYPE -> {
                switchPage(resultPageLazy.value, eco.getMtn(), null)
            }

            EventType.SUG_TYPE -> {
                switchPage(getSugPage(), eco.getMtn(), null)
            }
        }
    }

    /**
     * Switch to the specified page.
     * 切换到指定类型的子页面
     */
    fun switchPage(targetPage: IPageSearchSubPageAbility, mtn: SearchEntryType, param: SearchResultParam?) {
        // Compares page types rather than instances, so switching to the page already shown, or to
        // any page of the same type, does nothing and fires no callbacks.
        if (currentPage?.getPageStateHolder() == targetPage.getPageStateHolder()) {
            return
        }

        // prevPage must be captured before currentPage is replaced. On the very first switch it is
        // null, and listeners then receive null as the previous type.
        prevPage = currentPage
        currentPage = targetPage
        prevPage?.hide()

        // onPageSwitching runs after the old page is hidden but before the target is configured,
        // and it receives param; onPageSwitched below does not.
        listeners.forEach {
            (it as SearchBarEventAbility).onPageSwitching(
                prevPage?.getPageStateHolder(),
                targetPage.getPageStateHolder(),
                param,
            )
        }
        // The shared sampler state is reset on every switch that passes the same-type check.
        MaskedSugSampler.loadState = SearchLoadState.IDLE
        MaskedSugSampler.maskedSugMap.clear()

        targetPage.setSubPageConfig(mtn)

        // Once any switch reaches suggest, isPassSuggestState stays true, since nothing in this
        // class clears it. shouldInterceptBack then returns true unless stateType is 3.
        if (targetPage.getPageStateHolder() == SearchTabType2.SUGGEST) {
            isPassSuggestState = true
        }

        listeners.forEach {
            (it as SearchBarEventAbility).onPageSwitched(
                prevPage?.getPageStateHolder(),
                targetPage.getPageStateHolder(),
            )
        }
    }

    /**
     * Navigate back to the specified page type.
     * 返回到指定类型的页面
     */
    final override fun navigateBackTo(targetPageType: SearchTabType2?): Boolean {
        // Returns false without switching both for null and for RESULT, which falls into the else
        // branch.
        if (targetPageType == null) return false

        when (targetPageType) {
            SearchTabType2.SUG -> {
                switchPage(getSugPage(), SearchEntryType.RETURN, null)
                getSearchBar().updateSearchBarVisibility(true, false)
            }

            SearchTabType2.SUGGEST -> {
                switchPage(getSuggestPage(), SearchEntryType.RETURN, null)
                // Going back to suggest also clears the search bar keyword, unlike going back to
                // sug.
                getSearchBar().setSearchKeyword("")
                getSearchBar().updateSearchBarVisibility(true, false)
            }

            else -> return false
        }

        return true
    }

    /**
     * Register an external listener (e.g. [PageObserver] implementation).
     * 注册外部监听器
     */
    final override fun registerListener(t: PageObserver): ListenerRegistration {
        // No duplicate check is made, so registering the same observer twice makes it receive each
        // callback twice.
        listeners.add(t)
        return PageObserverHandle(this, t)
    }

    fun shouldInterceptBack(): Boolean {
        // The checks run in a fixed order: 3 gives false even after suggest; then a passed suggest
        // state or 2 gives true; then 1 gives false, 0 asks the host, and any other value gives
        // true. For example, stateType 1 with isPassSuggestState true returns true.
        val stateType = host.getPageState().stateType
        if (stateType == 3) {
            return false
        }
        if (isPassSuggestState || stateType == 2) {
            return true
        }
        return when (stateType) {
            1 -> false
            0 -> host.canHandleBack()
            else -> true
        }
    }

    /**
     * Declared above resultHandlers so it is already assigned when resultHandlers stores it,
     * because Kotlin initializes properties in declaration order.
     */
    private val defaultResultHandler: (SearchResultParam) -> Unit = { param ->
        switchPage(resultPageLazy.value, SearchEntryType.RETURN, param)
    }

    /** Back handlers per page type; subclasses may override. 各页面的返回键处理 */
    open val backHandlers: MutableMap<SearchTabType2, () -> Boolean> = mutableMapOf(
        SearchTabType2.SUG to { shouldInterceptBack() },
        SearchTabType2.SUGGEST to { false },
        SearchTabType2.RESULT to { navigateBackTo(prevPage?.getPageStateHolder()) },
    )

    /** Page action handlers per page type; subclasses may override. 各页面的动作处理 */
    open val pageActionHandlers: MutableMap<SearchTabType2, (SearchPageAction) -> Unit> = mutableMapOf(
        SearchTabType2.SUG to { _: SearchPageAction -> switchPage(getSugPage(), SearchEntryType.RETURN, null) },
        SearchTabType2.SUGGEST to { _: SearchPageAction -> switchPage(getSuggestPage(), SearchEntryType.RETURN, null) },
        SearchTabType2.RESULT to { _: SearchPageAction -> switchPage(resultPageLazy.value, SearchEntryType.RETURN, null) },
    )

    /** Search handlers per current page type. 按当前页面分发的搜索处理 */
    private val resultHandlers: MutableMap<SearchTabType2, (SearchResultParam) -> Unit> =
        mutableMapOf<SearchTabType2, (SearchResultParam) -> Unit>().apply {
            // Only types in pageTypes get an entry. RESULT writes param's keyword, not its real
            // search word, into the search bar, and the other types reuse defaultResultHandler.
            // Missing types fall back to defaultResultHandler in handleSearch.
            pageTypes.forEach { pt ->
                put(
                    pt,
                    if (pt == SearchTabType2.RESULT)
                        ({ param: SearchResultParam -> getSearchBar().setSearchKeyword(param.getKeyword()) })
                    else
                        defaultResultHandler
                )
            }
        }

    /** Search result view callbacks per page type. 搜索结果视图回调 */
    private val resultViewHandlers: MutableMap<SearchTabType2, (SearchResultParam, View) -> Unit> =
        mutableMapOf(
            SearchTabType2.SUG to { param: SearchResultParam, _: View -> handleSearch(param) },
            SearchTabType2.SUGGEST to { param: SearchResultParam, _: View -> handleSearch(param) },
            SearchTabType2.RESULT to { param: SearchResultParam, _: View -> handleSearch(param) }
        )

    /**
     * All three page types route the bound param to handleSearch and ignore the view; a type
     * without an entry would do nothing.
     */
    final override fun notifyViewBound(pageType: SearchTabType2, param: SearchResultParam, view: View) {
        resultViewHandlers[pageType]?.invoke(param, view)
    }

}
