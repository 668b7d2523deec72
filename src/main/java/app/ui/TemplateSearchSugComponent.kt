/*
 * Provides search suggestions for template search. fetchSug requests suggestions on IO, and
 * handleSugResponse keeps at most ten of them, stamps each one and puts the response into state.
 * showTime is the shared session value: show() sets it, fetchSug sends it as a string and
 * reportSugMob attaches it as sugSessionId. fetchSug does nothing unless the component is showing,
 * so show() must run first.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.UISlotComponent

/**
 * 模板搜索搜索建议.
 */
class TemplateSearchSugComponent(
    sceneHost: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<
        StickerEntranceApiComponent,
        FavoriteEffectGridPanel,
        TemplateSearchSugStates,
        TemplateSearchSugActions
        >(sceneHost), StickerEntranceApiComponent, DiContainerOwner {
    val templateTabSearchApi: SharePresenterView? by DiProvider
        .provideOrNull(diContainer, SharePresenterView::class.java, null)
    // Created on first use from the DEFAULT instance.
    val templateSearchApi: SearchSugApi2 by lazy { SearchSugApi2.DEFAULT }

    private val statesProvider: () -> TemplateSearchSugStates = { TemplateSearchSugStates(diContainer, null) }

    // The arguments are positional: search, completeKeywordTouch, completeKeyword and
    // mobSugItemEvent, in that order.
    private val actionsProvider: () -> TemplateSearchSugActions = {
        TemplateSearchSugActions(::reportSearchEvent, ::clearSugPanel, ::completeKeyword, ::reportSugMob)
    }

    // Stays null until the first show(), and fetchSug then sends an empty string in its place.
    private var showTime: Long? = null

    private fun bindObservers() {
        // Whenever the panel's flags change, this component's flags are reset to 0.
        templateTabSearchApi?.panel?.let { panel ->
            panel.flagsState.observe(this) { presentable: Presenter? -> setFlags(0) }
        }

        templateTabSearchApi?.status?.keywordState?.observe(this) { keyword: Keyword? ->  }
    }

    override fun getActions(): () -> TemplateSearchSugActions {
        return actionsProvider
    }

    fun clearSugPanel() {
        templateTabSearchApi?.status?.release()
    }

    override fun getStates(): () -> TemplateSearchSugStates {
        return statesProvider
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun show() {
        super.show()
        showTime = System.currentTimeMillis()
    }

    fun completeKeyword(keyword: String) {
        templateTabSearchApi?.status?.updateText(keyword, 2)
    }

    fun fetchSug(keyword: String) {
        // Blank input such as "  " and a hidden component both skip the request entirely.
        if (keyword.isBlank() || !isShowing) return
        lifecycleScope.launch(Dispatchers.IO) {
            val response =
                templateSearchApi.searchSug(keyword, showTime?.toString().orEmpty())

            // A null response is dropped, so the state stays unchanged.
            if (response == null) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                handleSugResponse(response)
            }
        }
    }

    fun reportSugMob(param: TemplateSearchSugMobParam) {
        // Copies the event parameters and adds the current showTime, for example 1700 becomes
        // sugSessionId 1700.
        templateTabSearchApi?.setCallback(param.copy(sugSessionId = showTime))
    }

    fun handleSugResponse(response: SearchSugResponse) {
        // A list of 25 entries is cut to its first 10, and shorter lists are kept whole.
        val list = response.sugList.take(10)
        for (entity in list) {
            entity.position = -1
            entity.logId = response.logId()
            entity.sugType = response.sugType
        }
        // The trimmed list is written back to the response even when it is empty.
        response.sugList = list
        if (list.isEmpty()) return
        // Checked again because the component may have been hidden while the request ran.
        if (!isShowing) return
        setState { it.copy(sugResponse = response) }
    }

    fun reportSearchEvent(keyword: String, position: Int) {
        templateTabSearchApi?.updateBadge(keyword, "search_sug", position)
    }

}
