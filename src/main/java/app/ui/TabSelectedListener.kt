/*
 * Reacts to tab selection in the discovery view. On a selected tab it records the tab code and
 * fills the map view model's response state with a cached result, a failure or a background load.
 * It then reports a detail event unless a one-shot skip flag is set.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryAssemV3
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeCategory

class TabSelectedListener(
    @JvmField val assemV3: PoiDetailDiscoveryAssemV3,
    @JvmField val reporter: SelectionReporter
) : SelectionListener {

    override fun onStateChanged(position: Int, selected: Boolean, source: SelectSource) {
        // Deselection does nothing. An out-of-range position yields no category, which skips
        // loading but still reaches the report below.
        if (!selected) {
            return
        }
        val category: PoiMapModeCategory? = ListUtils.getOrNull(position, assemV3.mapModeCategories)
        if (category != null) {
            with(assemV3) {
                // update current tab code for all poi related log params.
                currentTabCode = category.tabCode
                // request or get data from map view model
                val mapViewModel = getMapViewModel()
                val tabCode = category.tabCode
                val baseUrl = mapViewModel.baseUrl
                // Checks run in order: missing base URL, missing tab code, then a network that is
                // not AVAILABLE. The first and last both fail with the same no network message.
                if (baseUrl == null) {
                    mapViewModel.setState { copy(response = AsyncFail(Exception("no network"))) }
                } else if (tabCode == null) {
                    mapViewModel.setState { copy(response = AsyncFail(Exception("tab code is null"))) }
                } else if (NetworkMonitor.instance.state != NetworkState2.AVAILABLE) {
                    mapViewModel.setState { copy(response = AsyncFail(Exception("no network"))) }
                } else {
                    // Responses are cached by tab code, so switching back to a loaded tab shows it
                    // at once without a request.
                    val cached = mapViewModel.responses[tabCode]
                    if (cached != null) {
                        mapViewModel.setState { copy(response = AsyncSuccess(cached)) }
                    } else {
                        // Marks the state as loading first, then fetches on the IO dispatcher
                        // within the view model's scope, so the job ends when the view model is
                        // cleared.
                        mapViewModel.setState { copy(response = AsyncLoading()) }
                        CoroutineLauncher.launch(
                            mapViewModel.viewModelScope,
                            Dispatchers2.ioDispatcher
                        ) {
                            mapViewModel.loadCardList(baseUrl, tabCode)
                        }
                    }
                }
            }
        }

        with(assemV3) {
            // skipUpdate suppresses exactly one report and is reset here, so the next selection
            // reports again.
            if (skipUpdate) {
                skipUpdate = false
            } else {
                val componentContext = ComponentUtils2.getComponentContext(this)
                val invoker = componentContext?.value as PoiDetailContext?
                val poiId = invoker?.poiId
                val detailResponse = getDetailResponse()
                val detailCollectInfo = detailResponse?.collectInfo
                val fromGroupId = invoker?.enterInfo?.fromGroupId
                val currentTabCode1 = assemV3.currentTabCode
                val enterFrom = invoker?.enterInfo?.enterFrom
                val enterMethod = invoker?.enterInfo?.enterMethod
                val initialEnterFrom = invoker?.enterInfo?.initialEnterFrom
                val initialEnterMethod = invoker?.enterInfo?.initialEnterMethod
                // The reported tab code is read after the update above, so it reflects the newly
                // selected tab whenever a category was found.
                PoiMapEventReporter.reportPoiDetail(
                    "poi_detail",
                    poiId,
                    detailCollectInfo,
                    fromGroupId,
                    currentTabCode1,
                    enterFrom,
                    enterMethod,
                    initialEnterFrom,
                    initialEnterMethod,
                    null,
                    FragmentAbilityHost.ofReporter(reporter, null)
                )
            }
        }
    }
}
