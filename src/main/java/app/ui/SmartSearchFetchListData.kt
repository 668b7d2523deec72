/*
 * Builds a smart-search list request from the view model's intents and entry model, then starts a
 * load on the page's list loader. The settings flag picks the root feed tag and the business
 * enter-from value, while the request's enterFrom comes from the entry context. Before the request
 * is built, the global request mode and the view model's log page name are set.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM
import kotlinx.coroutines.launch

internal class SmartSearchFetchListData(
    private val vm: SmartSearchRootVM
) {
    fun fetchListData() {
        // This is a global value, written on every fetch before any request is built.
        SmartSearchRequestMode.current = SmartSearchRequestMode.DEFAULT_SEARCH_EXP_CONFIG
        vm.searchLogState = vm.searchLogState.copy(pageName = "visual_smart_search_title_pre_load")
        val rootFeedTag = if (SearchSettings.isEnabled()) {
            "visual_smart_search_title_pre_load"
        } else {
            "visual_smart_search"
        }
        val enterFrom = if (SearchSettings.isEnabled()) {
            "smart_search_extend"
        } else {
            "smart_search"
        }
        val findSimilarRequest = vm.findSimilarIntent()
        val askTakoRequest = vm.askTakoIntent()
        val relatedVideosRequest = vm.relatedVideosIntent()
        val aiOverviewRequest = vm.aiOverviewIntent()
        val enterInfo = vm.enterModel
        // Uses photoIndex when itemPlayTime is null, and stays null when both are missing.
        val itemPlayTime = enterInfo?.videoPlayModel?.itemPlayTime
            ?: enterInfo?.videoPlayModel?.photoIndex
        // A missing entry model or field gives an empty string here, not null.
        val realEnterFrom = enterInfo?.contextModel?.enterFrom ?: ""
        val currentAwemeId = enterInfo?.feedAwemeModel?.awemeId ?: ""
        val contextInfo = enterInfo?.feedAwemeModel?.fromGroupContext
        val disableEcomContentType = enterInfo?.apiRequestModel?.disableEcomContentType
        val apiControlInfo = enterInfo?.apiRequestModel?.apiControlInfo
        val requestModel = SmartSearchRequest(
            findSimilarRequest = findSimilarRequest,
            askTakoRequest = askTakoRequest,
            relatedVideosRequest = relatedVideosRequest,
            aiOverviewRequest = aiOverviewRequest,
            cellIndex = 5,
            query = "",
            itemPlayTime = itemPlayTime,
            rootFeedTag = rootFeedTag,
            enterFrom = realEnterFrom,
            businessFeedTag = "smart_search",
            businessEnterFrom = enterFrom,
            currentAwemeId = currentAwemeId,
            loadMoreCellIndex = 6,
            fromGroupContext = contextInfo,
            disableEcomContentType = disableEcomContentType,
            apiControlInfo = apiControlInfo
        )
        // With no page reference, nothing is loaded.
        vm.pageRef?.let {
            val loader = it.listLoader
            val loadParams = SmartSearchLoadParams(
                loadType = 1,
                request = requestModel,
                owner = it,
                globalPageId = vm.sessionKey
            )
            // Skip when the list for the same aweme is already loading
            if (!loader.isLoading || loadParams.request.currentAwemeId != loader.lastAwemeId) {
                // The id is stored before launching, so a later call with id "A" while the loader
                // still reports loading is skipped, but a call with "B" starts another load.
                loader.lastAwemeId = loadParams.request.currentAwemeId
                // The load runs in the loader's own scope, so this method returns without waiting
                // for it.
                loader.scope.launch {
                    loader.load(loadParams)
                }
            }
        }
    }
}
