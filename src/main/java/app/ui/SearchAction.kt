/*
 * Sends a district search request, suspends until the reactive response arrives, and turns the
 * result into DistrictSearchItem rows for the fragment's search view. When matchedAddressList is
 * present it takes precedence, and the plain districts list is used only when it is null. The
 * first non-empty result sets the fragment's shown flag and timestamp, and binds a render callback
 * that logs the shown items. Any exception is reported and not rethrown, and the trace opened at
 * the start is closed on both paths.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.RegionRequest

import java.util.ArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun onSearch(
    request: RegionRequest,
    fragment: DistrictFragment,
    keyword: String
) {
    TraceLogger.begin("DistrictFragment@520d.onSearch\$1")

    try {
        val api = LocateDistrictApi.retrofit
            .create(LocateDistrictApi::class.java)
        val single = api.fetchDistricts(request)
        // Ожидание ответа сервера с отменой подписки при отмене корутины
        val data = suspendCancellableCoroutine<DistrictData?> { continuation ->
            val disposable = single
                .subscribeOn(IoScheduler.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(
                    { response: Response<DistrictData> -> continuation.resume(response.data) },
                    { error: Throwable -> continuation.resumeWithException(error) }
                )
            // Cancelling the coroutine disposes the subscription, so a late response is not
            // delivered.
            continuation.invokeOnCancellation { disposable.dispose() }
        }

        // A null payload skips building results, and the search view is not updated.
        if (data != null) {
            val searchItems = ArrayList<DistrictSearchItem>()
            val matchedAddresses = data.matchedAddressList
            if (matchedAddresses != null) {
                // Sorts ascending by dataIndex; indices 3, 1, 2 become 1, 2, 3.
                SortUtils.sort(matchedAddresses, Comparator { o1, o2 ->
                    (if (o1.dataIndex > o2.dataIndex) 1 else if (o1.dataIndex == o2.dataIndex) 0 else -1)
                }, true)
                for (address in matchedAddresses) {
                    // The title is the zipcode info and the related city info joined by a single
                    // space.
                    val title = StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.newBuilder()
                            .append(address.zipcodeInfo)
                            .append(' ')
                            .append(address.relatedCityInfo)
                    )
                    // The row's district is the first multilevel district, or a blank District
                    // when the list is null or yields none.
                    val district = address.multilevelDistricts?.let { ListUtils17.firstOrNull(it) }
                        ?: District("", "", null, "", null, null, null, null, null, null, null)
                    // The full multilevel chain is attached to the chosen district, so it reaches
                    // whoever receives the row.
                    district.multilevelDistricts = address.multilevelDistricts
                    searchItems.add(
                        DistrictSearchItem(
                            district, title, index = null,
                            keyword, hasEcBadge = true
                        )
                    )
                }
            } else {
                data.districts?.let { districts ->
                    SortUtils.sort(districts, Comparator { o1, o2 ->
                        (if (o1.dataIndex > o2.dataIndex) 1 else if (o1.dataIndex == o2.dataIndex) 0 else -1)
                    }, true)
                    for (district in districts) {
                        // Districts with a null name are left out of the results.
                        district.name?.let {
                            searchItems.add(
                                DistrictSearchItem(
                                    district, it, null,
                                    keyword, hasEcBadge = true
                                )
                            )
                        }
                    }
                }
            }
            // searchItems is passed even when empty; a null searchView skips display.
            fragment.searchView?.showSearchResults(false, searchItems, fragment, false, true)

            // The flag makes this block run only until the first non-empty result has been shown;
            // logging waits for the render task bound to the fragment's view.
            if (searchItems.size > 0 && !fragment.searchResultShown) {
                fragment.searchResultShown = true
                fragment.searchResultTime = SystemClock.elapsedRealtime()
                fragment.view?.let { view ->
                    val renderTask = RenderTask()
                    val listener = {
                        fragment.logSearchResultShow(searchItems)
                    }
                    ViewEventBinder.bind(view, renderTask, listener)
                }
            }
        }
    } catch (e: Exception) {
        // Request, parsing and display failures all end here with error code ERR70.
        ErrorReporter.report(ErrorCode70.ERR70, e, null)
    }
    TraceLogger.end("DistrictFragment@520d.onSearch\$1")
}
