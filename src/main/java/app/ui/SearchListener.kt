/*
 * Handles the top search box. Focus changes record and log search analytics, and a submitted query
 * starts a district search whose results appear in the fragment's search view. Gaining focus
 * stores the text length and start time on the fragment, and losing focus reads them back, so a
 * blur expects an earlier focus event. A submit builds a request scoped to the first known
 * district id and runs it through the Rx repository inside the fragment's lifecycle coroutine. It
 * logs a one-time exposure event under the same resultExposed flag that handleSearch uses.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictRequest
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 创建顶部搜索框监听
 */
 class SearchListener(val fragment: DistrictFragment): SearchInputListener {
    override fun onFocusChanged(view: View, hasFocus: Boolean, query: String?) {
        if (hasFocus) {
            // A null query counts as length 0; the stored length is read on blur only when the
            // query has become null.
            fragment.searchTextLength = query ?.length ?: 0
            fragment.searchStartTime = android.os.SystemClock.elapsedRealtime()
            view.bindAction(FocusTask()) {
                event {
                    eventName = "search"
                }
            }
        } else {
            // Stay time is measured from the last focus gain, so it is only meaningful if a
            // preceding focus event set searchStartTime.
            val stayTime = android.os.SystemClock.elapsedRealtime() - fragment.searchStartTime
            // Worked: a non-null query of length 3 gives 3 and mode "add"; an empty query gives 0
            // and mode ""; a null query after focusing on 5 characters gives -5 and mode "del".
            val textChange = if (query != null) {
                query.length
            } else {
                - (fragment.searchTextLength)
            }
            val mode = if (textChange > 0) {
                "add"
            } else if (textChange < 0) {
                "del"
            } else {
                ""
            }
            view.bindAction(BlurTask()) {
                event {
                    eventName = "search_name"
                }
                // search_name is the raw query and may be null.
                putExtraParams(Pair("stay_time", stayTime), Pair("mode", mode), Pair("search_name", query))
            }
            // Losing focus ends the searching state whatever the query holds.
            fragment.isSearching = false
        }
    }

    override fun onClear() {
    }

    override fun onQuerySubmitted(query: String) {
        // Only the first non-empty geoNameId is sent: ids null, "", "12", "34" give ["12"], and no
        // usable id gives an empty list.
        val districtIds = fragment.viewModel.districts.map { it.geoNameId ?: "" }
            .filter { it.isNotEmpty() }
            .getOrNull(0)
            ?.let { listOf(it) }
            ?: emptyList()
        val request = SearchDistrictRequest(
            regionLevel = 1,
            parRegionIds = districtIds,
            query = query,
            regionFilterType = fragment.regionFilterType,
            geos = Address.SEARCH_GEOS,
            language = ClientConstants.language
        )
        // The request is built before launching, so it holds the filter type and district id as
        // they were at submit time.
        fragment.launchInLifecycle {
            TraceLogger.begin("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1")
            try {
                // Bridges the Rx search request into the coroutine; cancelling the coroutine disposes the subscription
                val response = suspendCancellableCoroutine<SearchDistrictsData?> { continuation ->
                    val disposable = LocateDistrictApi.repository.searchDistricts(request)
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
                    continuation.invokeOnCancellation { disposable.dispose() }
                }
                // A null response leaves the search view unchanged.
                if (response != null) {
                    val selectionItems = mutableListOf<DistrictSearchItem>()
                    val districts = response.districts
                    if (districts != null) {
                        sortedListByDescending(districts, { district: District -> district.name }, true)
                        for (district in districts) {
                            val name = district.name
                            if (name != null) {
                                val parentNamesBuilder = StringBuilder()
                                val parRegions = district.parRegions
                                if (parRegions != null) {
                                    for (parRegion in parRegions) {
                                        parentNamesBuilder.append("${parRegion.name}, ")
                                    }
                                }
                                val parentNames = parentNamesBuilder.toString()
                                val subtitle = parentNames + name
                                // Unlike handleSearch, these items carry no theme colors, and the
                                // search box text is not checked again before the results are
                                // shown.
                                selectionItems.add(DistrictSearchItem(district, subtitle, null, query, true))
                            }
                        }
                    }
                    // Results go to the search view rather than the district adapter, with fixed
                    // flag values.
                    fragment.searchView?.showSearchResults(false, selectionItems, fragment.selectionListener, true, false)
                    if (selectionItems.size > 0 && !fragment.resultExposed) {
                        fragment.resultExposed = true
                        fragment.exposureTime = android.os.SystemClock.elapsedRealtime()
                        fragment.view?.bindAction(ViewTask()) {
                            event {
                                eventName = "search_result_exposure"
                                putExtraParams(Pair("position", "search"))
                            }
                            putExtraParams(
                                Pair("search_result_count", selectionItems.size),
                                Pair("page_stay_duration", android.os.SystemClock.elapsedRealtime() - fragment.exposureTime)
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any failure is reported with the same code as handleSearch, and the finally
                // block closes the trace.
                ErrorReporter.report(ErrorCode.ERR70, exception, null)
            } finally {
                TraceLogger.end("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1")
            }
        }
    }
}
