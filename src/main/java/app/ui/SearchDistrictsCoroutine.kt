/*
 * Runs a district search and fills the fragment's result list with the answers. The request runs
 * on the IO scheduler and resumes the coroutine on the main thread. The coroutine then reads the
 * search box and goes on only when its text is non-empty. Each named district becomes a display
 * item. The items are stored on the fragment and copied to the adapter, and the result visibility
 * is updated. An exposure event is logged at most once per fragment through resultExposed. Any
 * exception is reported, and the trace is always closed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchResultAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictRequest
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun handleSearch(request: SearchDistrictRequest, fragment: DistrictFragment, query: String) {
    TraceLogger.begin("DistrictFragment@520d.handleSearch\$1")
    try {
        // Bridges the Rx search request into the coroutine; cancelling the coroutine disposes the subscription
        val response = suspendCancellableCoroutine<SearchDistrictsData?> { continuation ->
            val disposable = LocateDistrictApi.repository.searchDistricts(request)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
            continuation.invokeOnCancellation { disposable.dispose() }
        }
        // A null response ends the search with no change to the list or the visibility state.
        if (response != null) {
            val editText = fragment.searchBoxView.editTextView
            val text = EditTextProxy.getText(
                editText,
                CallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LQRh/Q5yecw1sHAjas4jycaZEkmdbR+2P13KWXNf7OtwsnEeOV4JY7vDPY2SQ==", null)
            )
            // Results that arrive after the box has been emptied are dropped, so a late answer
            // cannot refill the list under an empty query.
            if (text != null && text.length != 0) {
                val items = mutableListOf<DistrictSearchItem>()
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
                            // Each parent name gets a trailing ", " and the district name comes
                            // last, so parents "A" and "B" with name "C" give "A, B, C".
                            val subtitle = parentNames + name
                            val context = fragment.context
                            // Both colors come from theme attributes and stay null when the
                            // fragment has no context.
                            val normalColor = if (context != null) ThemeAttrResolver2.resolve(R.attr.a0r, context) else null
                            val context2 = fragment.context
                            val highlightColor = if (context2 != null) ThemeAttrResolver2.resolve(R.attr.a0t, context2) else null
                            // Districts without a name are skipped, so there can be fewer items
                            // than response.districts.
                            items.add(DistrictSearchItem(district, subtitle, null, query, true, normalColor, null, highlightColor))
                        }
                    }
                }
                // The fragment keeps the full items, while the adapter gets view objects mapped
                // one-to-one in the same order, so positions in both lists match.
                fragment.districtItems = items
                val voItems = items.map {
                    SearchResultAdapter.SearchResultItemVO(it.query, it.subtitle, it.displayName, it.normalColor, it.selectedColor, it.highlightColor)
                }
                val adapter = fragment.districtAdapter
                adapter?.items = voItems
                adapter?.notifyDataSetChanged()
                // The second flag is false when no named district came back.
                fragment.updateResultVisibility(true, items.size > 0)
                fragment.setSearchVisible(false)
                // resultExposed is never reset here, so the exposure event fires only for the
                // first non-empty result on this fragment.
                if (items.size > 0 && !fragment.resultExposed) {
                    fragment.resultExposed = true
                    fragment.exposureTime = android.os.SystemClock.elapsedRealtime()
                    fragment.view?.bindAction(ViewTask()) {
                        event {
                            eventName = "search_result_exposure"
                            putExtraParams(Pair("position", "search"))
                        }
                        putExtraParams(
                            Pair("search_result_count", items.size),
                            Pair("page_stay_duration", android.os.SystemClock.elapsedRealtime() - fragment.exposureTime)
                        )
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Failures from the request or the list update are reported under one code; the finally
        // block ends the trace either way.
        ErrorReporter.report(ErrorCode.ERR70, exception, null)
    } finally {
        TraceLogger.end("DistrictFragment@520d.handleSearch\$1")
    }
}
