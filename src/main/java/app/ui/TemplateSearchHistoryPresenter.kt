/*
 * Drives the history panel: it supplies initial state from storage and maps fragment actions to
 * item click, delete and clear. After each change it pushes the new list into state and updates
 * the panel badge. The list is reread from storage on start, on each show and whenever the tab
 * panel's flags change. The tab search API may be absent, in which case badge updates, flag
 * observation and searches are skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem
import kotlin.jvm.functions.Function0
import ui.slot.UISlotComponent

/**
 * 历史记录面板，负责管理历史记录面板的展示逻辑，
 * 比如用户点击某条历史消息时，触发对应的搜索逻辑。
 */
class TemplateSearchHistoryPresenter(
    sceneHost: SceneHost,
    private val diContainer: DiContainer,
    private val itemsContainer: DiContainer
) : UISlotComponent<TemplateSearchBase, TemplateSearchHistoryFragment, TemplateSearchHistoryStates, TemplateSearchHistoryActions>(sceneHost), TemplateSearchBase, ApiComponentOwner {

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    // 缓存管理
    private val getHistoryManager: SearchHistoryDataSource<TemplateSearchHistoryItem>? by lazy {
        TemplateSearchHistoryManager()
    }

    /**
     * Reads storage each time the provider is invoked, and puts itemsContainer, not the
     * presenter's own container, into state.
     */
    private val statesProvider: Function0<TemplateSearchHistoryStates> = {
        TemplateSearchHistoryStates(
            diContainer = itemsContainer,
            historyItems = getHistoryManager?.getAll() ?: emptyList()
        )
    }

    override fun getStatesProvider(): Function0<TemplateSearchHistoryStates> {
        return statesProvider
    }

    private val actionsProvider: Function0<TemplateSearchHistoryActions> = {
        TemplateSearchHistoryActions(
            deleteAll = {
                clearHistory()
            },
            clickSearch = { item, ind ->
                onItemClick(item, ind)
            },
            delete = { item, ind ->
                onItemDelete(item, ind)
            }
        )
    }

    override fun getActionsProvider(): Function0<TemplateSearchHistoryActions> {
        return actionsProvider
    }

    // 通过 DI 容器获取模板搜索 API
    private val templateTabSearchApi: TemplateTabSearchApi? by DiProvider.inject(getDiContainer(), TemplateTabSearchApi::class.java, null)

    override fun onCreate() {
        super.onCreate()
        bindTabSearchApi()
    }

    override fun onStart() {
        super.onStart()
        updateHistoryView(getHistoryManager?.getAll())
    }

    /**
     * 展示历史记录面板
     */
    override fun show() {
        super.show()
        // 每次展示面板都重新读取一次历史记录
        updateHistoryView(getHistoryManager?.getAll())
    }

    private fun bindTabSearchApi() {
        // Observed with this presenter as lifecycle owner; every flags change rereads storage.
        templateTabSearchApi?.getPanel()?.flagsState?.observe(this) {
            updateHistoryView(getHistoryManager?.getAll())
        }
    }

    fun clearHistory() {
        getHistoryManager?.clearAll()
        // Sets an empty list directly instead of rereading storage.
        updateHistoryView(emptyList())
    }

    private fun updateHistoryView(list: List<TemplateSearchHistoryItem>?) {
        val safeList = list ?: emptyList()

        this.setState { copy(historyItems = safeList) }

        // The badge gets a check that is true only while the list shown is non-empty.
        templateTabSearchApi?.getPanel()?.updateBadge(
            1,
            { safeList.isNotEmpty() }
        )
    }

    fun onItemClick(item: TemplateSearchHistoryItem, index: Int) {
        // Items without a keyword do nothing.
        val keyword = item.keyword ?: return
        // Storage is updated and the view refreshed before the search starts, so the clicked
        // keyword is already at the top.
        val list = getHistoryManager?.touchItem(item) ?: emptyList()
        updateHistoryView(list)
        templateTabSearchApi?.performSearch(keyword, "search_history", null)
    }

    fun onItemDelete(item: TemplateSearchHistoryItem, index: Int) {
        val list = getHistoryManager?.removeItem(item) ?: emptyList()
        updateHistoryView(list)
    }
}
