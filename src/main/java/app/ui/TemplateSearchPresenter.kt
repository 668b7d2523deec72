/*
 * Drives the template search page through two holders: status keeps the keyword paired with an
 * int, and panel keeps int flags. Keyword, result and keyboard changes are written as state copies
 * through dispatch or post. It talks to an optional navigator from the DI container: panel flag
 * changes set the navigator's exit checker, and non-blank keywords switch its enabled provider to
 * false. onCreate binds these observers before it reports entry or runs a quick search, so the
 * quick-search keyword also reaches onKeywordChanged. The visibility lambda is installed as the
 * enabled provider on create and as the exit checker on destroy.
 */
package app.ui

import android.view.View
import ui.slot.UISlotComponent

/**
 * 模板搜索Presenter
 *
 * 负责：
 * - 模板搜索的核心业务逻辑 (搜索输入、搜索结果展示)
 * - 生命周期回调逻辑处理
 * - 埋点上报
 */
class TemplateSearchPresenter(
    private val config: ParentSceneContext,
    /** 进入搜索的来源 */
    private val entrySource: String,
    private val entryType: Int,
    private val isQuickSearch: Boolean,
    private val quickSearchKeyword: String?,
) : UISlotComponent<SharePresenterView, EffectSearchFragment3, ContentState2, TemplateSearchActions>(config.scene),
    SharePresenterView,
    ApiComponentOwner {

    private fun updateKeyword(
        keyword: String,
        flag: Int,
    ) {
        // An unchanged keyword is ignored, so clearing an already empty keyword sets no flag and
        // emits no update.
        if (keyword == status.holder.current().first) {
            return
        }
        // The panel flag is set before the keyword holder changes, so keyword observers already
        // see the new input flag.
        updateInputStatus(keyword)
        status.update(keyword, flag)
    }


    private val searchState = FlagsHolderWithMask()
    override val panel: FlagsHolderWithMask
        get() = searchState
    private val keywordController = SearchKeywordController(this)
    override val status: LastTextHolder
        get() = keywordController


    /**
     * The navigator is optional, and every use goes through a null-safe call, so without it those
     * steps are silently skipped.
     */
    private val navigator: TemplateSearchNavigatorApi? by injectOptional(
        getDiContainer(),
        TemplateSearchNavigatorApi::class.java,
        null
    )

    private fun bindObservers() {
        panel.flagsState.observe(this, ::onPanelFlagsChanged)
        status.holder.observe(this, ::onKeywordChanged)
    }

    private fun onPanelFlagsChanged(
        flagValue: Int,
    ) {
        // The exit checker captures showSearchBar from this change and keeps returning that
        // snapshot until the next flag change with mask 8.
        if (flagValue.hasMask(8)) {
            val showSearchBar = flagValue.hasMask(4)
            navigator?.setExitChecker { showSearchBar }
        }
    }

    private fun onKeywordChanged(
        data: Pair<String, Int>,
    ) {
        // Only a non-blank keyword changes the provider. A blank one leaves whatever was set
        // before.
        if (data.first.isNotBlank()) {
            navigator?.setEnabledProvider { false }
        }
    }

    private fun updateInputStatus(keyword: String) {
        // A whitespace-only keyword counts as blank and sets flag 3.
        panel.setFlag(if (keyword.isBlank()) 3 else 4)
    }

    override fun showDialog(
        keyword: String,
        diContainer: DiContainer,
    ) {
        val context = navigator?.getSearchService()?.context ?: return
        navigator?.navigateToSearch(TemplateFeedFragment(keyword, context, diContainer), null)
    }


    override fun getDiContainer(): DiContainer {
        return config.diContainer
    }

    /**
     * Throws if contentState() does not return a ContentState2.
     */
    private val viewStateProvider: () -> ContentState2 = {
        contentState() as ContentState2
    }
    override val contentStateProvider: (() -> ContentState2)
        get() = viewStateProvider

    private val resultFactory: () -> TemplateSearchActions =
        { TemplateSearchResult(this) }
    override val resultProvider: (() -> TemplateSearchActions)
        get() = resultFactory

    /**
     * Reads view.isShowing on every call, not once, so the navigator always gets current
     * visibility.
     */
    private val isVisibleProvider: () -> Boolean = { view.isShowing }

    override fun updateBadge(keyword: String, parentId: String?, position: Int?) {
        // A blank keyword only hides results. It records no history, leaves the holder unchanged
        // and sets no flag.
        if (keyword.isBlank()) {
            dispatch { copy(showSearchResult = false) }
            return
        }
        post { copy(parentId = parentId, position = position) }
        navigator?.apply {
            getHistoryDataSource()?.recordSearch(keyword)
        }
        // Writes the holder directly with flag 1, so updateKeyword's duplicate check and input
        // flag are skipped and a repeated search still emits.
        status.update(keyword, 1)
        dispatch { copy(keyword = keyword, showSearchResult = true) }
        panel.setFlag(8)
    }

    fun onClearClicked() {
        // With flag 8 or 4 set, the keyword is cleared with flag 3. Otherwise the navigator's item
        // click handler is removed.
        if (panel.hasFlag(8) || panel.hasFlag(4)) {
            updateKeyword("", 3)
        } else {
            navigator?.setOnItemClick(null)
        }
    }

    fun restoreKeyword() {
        // Reapplies flag 3 or 4 from the current keyword, and only while flag 8 is set.
        if (panel.hasFlag(8)) {
            updateInputStatus(status.holder.current().first)
        }
    }

    fun isViewInSearchState(view: View): Boolean {
        val insets = InsetsUtils.getInsets(view)
        return insets != null && insets.hasInset(8)
    }

    fun reportBlankPageEnter(enterMethod: String) {
        val pageContext = (contentState() as ContentState2).pageContext
        val creationId = navigator?.getSearchService()?.context?.getCreationId()
        EventLogger13.trackEventAll(
            "enter_create_tab_search_blankpage", EventParams4().apply {
                putString("blankpage_id", pageContext.uniqueId)
                putString("enter_from", pageContext.enterFrom)
                putString("enter_method", enterMethod)
                putString("creation_id", creationId)
            }.params
        )
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
        notifyPageCreated()
        if (!isQuickSearch) {
            // entrySource "create_tab" takes priority over entryType. For example, entrySource "x"
            // with entryType 2 reports "from_search_result". Any other combination returns from
            // onCreate without a report.
            val method = when {
                entrySource == "create_tab" -> "from_create_tab"
                entryType == 3 -> "from_create_tab_inner"
                entryType == 2 -> "from_search_result"
                else -> return
            }
            reportBlankPageEnter(method)
        } else {
            // A null or whitespace keyword trims to blank, so updateBadge only hides results. The
            // event is still reported, with the untrimmed keyword.
            val keyword = (quickSearchKeyword ?: "").trim()
            updateBadge(keyword, "quick_search", null)
            SearchEventReporter3.report(false, "template_search_bar", quickSearchKeyword, null, entrySource, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        notifyPageDestroyed()
    }

    private fun notifyPageCreated() {
        navigator?.setEnabledProvider(isVisibleProvider)
    }

    private fun notifyPageDestroyed() {
        // Installs the same visibility lambda that notifyPageCreated gave as the enabled provider.
        navigator?.setExitChecker(isVisibleProvider)
    }

    override fun onResume() {
        super.onResume()
        TemplateStyles.statusBarController.applyStatusBar(config.scene, null)
        // The keyboard is requested on every resume while flag 1 or 2 is set.
        if (panel.hasFlag(1) || panel.hasFlag(2)) {
            dispatch { copy(showKeyboard = true) }
        }
    }

    override fun setCallback(sugMobParam: TemplateSearchSugMobParam) {
        post { copy(sugMobParam = sugMobParam) }
    }
}
