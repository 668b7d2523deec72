/*
 * Tracks how long a points-of-interest page takes to open, request data and show its product
 * shelf, and reports each stage as a "ttls_rd_poi_shelf_stage_track" event. onCreate fixes the
 * load start time and sends "page_open". Each request then flows through onRequestStart, any
 * number of onResponseUpdated calls, and ends in onRequestError or onSuccess. Fields shared across
 * these callbacks carry timing and flags between them. Every report reads host extras, the host
 * state holder's poiIdentifier and the pause flag at the moment it is built.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.poi.detail.lynx.shelfinfo.TtlsPoiShelfDebugInfoSettings
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import java.util.LinkedHashMap
import kotlin.text.a0

/**
 * Receives both request and shelf-load callbacks, of which only creation, pause/resume, request
 * start, response updates, error and success do any work.
 */
class ShelfStageTracker : PoiBaseAssem(), SlashRequestListener, ShelfLoadListener {
    /**
     * Wall-clock milliseconds, used as the base for every "stay_time"/stayTime value.
     */
    var loadStartTime: Long = 0
    /**
     * elapsedRealtime at the latest request start; dataLoadTime is measured from it.
     */
    var requestStartTime: Long = 0
    /**
     * elapsedRealtime of the first onResponseUpdated of the current request, or 0 before one
     * arrives.
     */
    var firstResponseTime: Long = 0
    /**
     * Set only by onRequestError and cleared on each request start, so onSuccess skips its report
     * for a request that already failed.
     */
    var hasError: Boolean = false
    /**
     * No shown method clears this once it is true, so later requests send no loading, error or
     * success reports and no refresh report for a new shelf.
     */
    var hasProductShelf: Boolean = false
    var isPaused: Boolean = false
    var isRequesting: Boolean = false
    var logId: String? = null
    /**
     * Number of onResponseUpdated calls accepted during the current request; reset to 0 on request
     * start.
     */
    var pageCount: Int = 0
    /**
     * Incremented once per finished request, by error or success, and never reset.
     */
    var responseCount: Int = 0
    /**
     * True from request start until the first shelf node is reported or the request ends, so the
     * shelf report fires at most once per request.
     */
    var waitingFirstShelf: Boolean = false

    val trackParams: Map<String, Any?>?
        get() = host?.getExtras()

    val isFirstLoad: Boolean
        get() = responseCount == 0

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    /**
     * Builds the "page_open" event once per creation; any failure while building or reporting it
     * is swallowed.
     */
    override fun onCreate() {
        val startTime = try {
            // A stored value of 0 is treated the same as a missing one.
            host?.getFragment()?.getArguments()?.getLong("slash_route_start_ts")?.takeIf { it != 0L }
        } catch (e: Throwable) {
            null
        }
        // Falls back to the current wall-clock time when the host, fragment, arguments or route
        // start entry are missing or reading them throws.
        loadStartTime = startTime ?: System.currentTimeMillis()

        val biz = host?.getStateHolder()?.poiIdentifier
        val startTime2 = loadStartTime
        val params = trackParams
        // Read outside the try block below, so it is the one lookup here not covered by that
        // catch.
        val collectInfo = host?.getFragment()?.getArguments()?.getString("shelf_stage_track_collect_info")

        try {
            val enterFrom = params?.get("enter_from")?.toString()
            val enterMethod = params?.get("enter_method")?.toString()
            val initialEnterFrom = params?.get("initial_poi_enter_from")?.toString()
            val initialEnterMethod = params?.get("initial_poi_enter_method")?.toString()
            val hasEnterPoi = params?.get("has_enter_poi")?.toString()
            val hasEnterSamePoi = params?.get("has_enter_same_poi")?.toString()

            // Absent extras become empty strings, so the reported maps always hold the same four
            // keys in insertion order.
            val bizCommonParams = LinkedHashMap<String, String>().apply {
                put("enter_from", enterFrom.orEmpty())
                put("enter_method", enterMethod.orEmpty())
                put("initial_poi_enter_from", initialEnterFrom.orEmpty())
                put("initial_poi_enter_method", initialEnterMethod.orEmpty())
            }

            val techCommonParams = LinkedHashMap<String, String>().apply {
                // Inverts the host flag: "true" (already entered) becomes "0", "false" becomes
                // "1", and a missing or other value becomes "".
                put("is_first_enter_page", when (hasEnterPoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
                put("is_first_enter_same_poi_page", when (hasEnterSamePoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
            }

            val trackData = LinkedHashMap<String, String>().apply {
                put("key", "page_open")
                put("biz", biz.orEmpty())
                put("poi_id", params?.get("poi_id")?.toString().orEmpty())
                put("collect_info", collectInfo.orEmpty())
                put("biz_common_params", JsonUtils17.toJson(bizCommonParams))
                put("tech_common_params", JsonUtils17.toJson(techCommonParams))
                // For example, a route start of 1000 and a current time of 1250 give "250"; with
                // the fallback start time the value is close to 0.
                put("stay_time", (System.currentTimeMillis() - startTime2).toString())
            }

            // The map is written to PoiShelfTracker.trackData and then read back, so the event
            // carries whatever that property returns.
            PoiShelfTracker.trackData = trackData

            val ev = PoiShelfTracker.trackData

            EventReporter38.report("ttls_rd_poi_shelf_stage_track", ev, null)
        } catch (ignored: Throwable) {
        }
    }

    override fun onDestroy() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
        this.isPaused = false
    }

    override fun onPause() {
        this.isPaused = true
    }

    override fun onViewCreated(view: View) {
    }

    override fun onDestroyView() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }

    /**
     * Resets the per-request state before reporting "data_request". This state includes timing,
     * counters, and the error and waiting flags.
     */
    override fun onRequestStart(param: SlashRequestParam?, fromInstanceId: String?) {
        requestStartTime = SystemClock.elapsedRealtime()
        firstResponseTime = 0L
        this.isRequesting = true
        this.waitingFirstShelf = true
        hasError = false
        pageCount = 0
        StringBuilderUtils.logBuilder(
            StringBuilderUtils.newStringBuilder()
                .append("onStartRequest fromInstanceId: ")
                .append(fromInstanceId)
                .append(" responseTimes: ")
                .append(responseCount)
        )

        val biz = host?.getStateHolder()?.poiIdentifier
        val stayTime = loadStartTime
        // Evaluated before this request finishes, so the first request reports "first" and later
        // ones report "act".
        val refreshCode = if (isFirstLoad) "first" else "act"
        // 1 when the page is paused at request time, otherwise 0.
        val pageLeft = if (isPaused) 1 else 0
        val params = trackParams
        // collect_info here comes from the context's poiInfo, not from the fragment arguments used
        // in onCreate.
        val poiInfo = (host?.createContext()?.value as PoiDetailParams?)?.poiInfo
        val collectInfo = poiInfo?.collectInfo

        try {
            val poiId = params?.get("poi_id")?.toString()
            val enterFrom = params?.get("enter_from")?.toString()
            val enterMethod = params?.get("enter_method")?.toString()
            val initialEnterFrom = params?.get("initial_poi_enter_from")?.toString()
            val initialEnterMethod = params?.get("initial_poi_enter_method")?.toString()
            val hasEnterPoi = params?.get("has_enter_poi")?.toString()
            val hasEnterSamePoi = params?.get("has_enter_same_poi")?.toString()

            val bizCommonParams = LinkedHashMap<String, String>().apply {
                put("enter_from", enterFrom.orEmpty())
                put("enter_method", enterMethod.orEmpty())
                put("initial_poi_enter_from", initialEnterFrom.orEmpty())
                put("initial_poi_enter_method", initialEnterMethod.orEmpty())
            }

            val techCommonParams = LinkedHashMap<String, String>().apply {
                put("is_first_enter_page", when (hasEnterPoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
                put("is_first_enter_same_poi_page", when (hasEnterSamePoi) {
                    "true" -> "0"
                    "false" -> "1"
                    else -> ""
                })
            }

            val trackData = LinkedHashMap<String, String>().apply {
                put("key", "data_request")
                put("biz", biz.orEmpty())
                put("poi_id", poiId.orEmpty())
                put("refresh_code", refreshCode)
                put("page_left", pageLeft.toString())
                put("stay_time", (System.currentTimeMillis() - stayTime).toString())
                put("collect_info", collectInfo.orEmpty())
                put("biz_common_params", JsonUtils17.toJson(bizCommonParams))
                put("tech_common_params", JsonUtils17.toJson(techCommonParams))
            }

            PoiShelfTracker.trackData = trackData

            val ev = PoiShelfTracker.trackData

            EventReporter38.report("ttls_rd_poi_shelf_stage_track", ev, null)
        } catch (ignored: Throwable) {
        }

        // Only a request with no or empty fromInstanceId, made before any request has finished,
        // reaches this settings call.
        if (fromInstanceId == null || fromInstanceId.isEmpty()) {
            if (isFirstLoad) {
                TtlsPoiShelfDebugInfoSettings.getEnable()
            }
        }
    }

    override fun onResponseReceived(response: SlashApiResponse?, fromInstanceId: String?) {
    }

    // Reports the first product shelf node once, otherwise a "loading" stage while none has arrived.
    override fun onResponseUpdated(response: SlashApiResponse?, fromInstanceId: String?) {
        // Updates that arrive after the request ended through error or success are ignored.
        if (!this.isRequesting) {
            return
        }
        pageCount++
        if (pageCount == 1) {
            // The first accepted update sets the reference point for dataInsertTime.
            firstResponseTime = SystemClock.elapsedRealtime()
        }
        if (response != null) {
            val nodes = response.getPage()?.getNodes()
            if (nodes != null) {
                for (nodeKey in nodes.keys) {
                    // The impression id is looked up again for every node key, and the last
                    // non-null value is kept in logId for the error and success reports.
                    val imprId = response.getPage().getPageInfo()?.getLogPb()?.getImprId()
                    if (imprId != null) {
                        this.logId = imprId
                    }

                    // The match against "product_shelf_lynx" counts only while waitingFirstShelf
                    // is set, so it triggers once per request.
                    if (this.waitingFirstShelf && a0.LJJIIJZLJL(nodeKey, "product_shelf_lynx", false)) {
                        this.hasProductShelf = true
                        TtlsPoiShelfDebugInfoSettings.getEnable()
                        val biz = host?.getStateHolder()?.poiIdentifier
                        // Example: a request starts at 10000, its first update arrives at 10300
                        // and the shelf at 10450; dataLoadTime is then 450 and dataInsertTime is
                        // 150.
                        val dataLoadTime = SystemClock.elapsedRealtime() - requestStartTime
                        val dataInsertTime = SystemClock.elapsedRealtime() - firstResponseTime
                        val pageLeft = if (isPaused) 1 else 0
                        val refreshCode = if (isFirstLoad) "first" else "act"
                        val params = trackParams
                        val stayTime = System.currentTimeMillis() - loadStartTime
                        val logIdValue = response.getPage().getPageInfo()?.getLogPb()?.getImprId()
                        val count = hasProductShelf
                        var shelfCount = pageCount

                        PoiShelfTracker.reportDataReturn(biz, nodeKey, dataLoadTime, dataInsertTime, pageLeft, refreshCode, params, stayTime, logIdValue, "success", count, shelfCount, host?.getFragment()?.let { 
                        AbilityScope.fromFragment(it, null)

                     })
                        // Clearing the flag stops the same or a later update from reporting
                        // another shelf node in this request.
                        this.waitingFirstShelf = false
                    }
                }
            }
        }

        // Runs after every accepted update that has not yet seen a shelf, so a request can send
        // several "loading" reports. An update that found the shelf sends none.
        if (!this.hasProductShelf) {
            val biz = host?.getStateHolder()?.poiIdentifier
            val dataLoadTime = SystemClock.elapsedRealtime() - requestStartTime
            val pageLeft = if (isPaused) 1 else 0
            val refreshCode = if (isFirstLoad) "first" else "act"
            val params = trackParams
            val stayTime = System.currentTimeMillis() - loadStartTime
            val logIdValue = response?.getPage()?.getPageInfo()?.getLogPb()?.getImprId()
            val count = hasProductShelf
            var shelfCount = pageCount

            // No node key and a zero insert time are passed because no shelf was found.
            PoiShelfTracker.reportDataReturn(biz, null, dataLoadTime, 0, pageLeft, refreshCode, params, stayTime, logIdValue, "loading", count, shelfCount, host?.getFragment()?.let { 
                        AbilityScope.fromFragment(it, null)

                     })
        }
    }

    override fun onLoadMore() {
    }

    override fun onPageLoaded(componentsResponse: ComponentsResponse?, fromInstanceId: String?) {
    }

    override fun onPageError(componentsResponse: ComponentsResponse?, callback: SlashCallback?, isLastFinish: Boolean, fromInstanceId: String?) {
    }

    override fun onLoadComplete() {
    }

    override fun onRequestError(e: Throwable?, callback: SlashCallback?, fromInstanceId: String?) {
        // Incremented before the report is built, so isFirstLoad is false here and even the first
        // failed request reports "act".
        responseCount++
        if (!this.hasProductShelf) {
            hasError = true
            val biz = host?.getStateHolder()?.poiIdentifier
            val dataLoadTime = SystemClock.elapsedRealtime() - requestStartTime
            val pageLeft = if (isPaused) 1 else 0
            val refreshCode = if (isFirstLoad) "first" else "act"
            val params = trackParams
            val stayTime = System.currentTimeMillis() - loadStartTime
            // Falls back to a fixed text when no impression id was seen in any update.
            val logIdValue = logId ?: "get log_id failed"
            val count = hasProductShelf
            var shelfCount = pageCount

            PoiShelfTracker.reportDataReturn(biz, null, dataLoadTime, 0, pageLeft, refreshCode, params, stayTime, logIdValue, "error", count, shelfCount, host?.getFragment()?.let { 
                        AbilityScope.fromFragment(it, null)

                     })
        }
        // Ending the request makes any later onResponseUpdated return early.
        this.isRequesting = false
        this.waitingFirstShelf = false
    }

    override fun onSuccess(fromInstanceId: String?) {
        // As in onRequestError, the increment comes first, so this report's refresh_code is always
        // "act".
        responseCount++
        if (!this.hasProductShelf && !this.hasError) {
            val biz = host?.getStateHolder()?.poiIdentifier
            val dataLoadTime = SystemClock.elapsedRealtime() - requestStartTime
            val pageLeft = if (isPaused) 1 else 0
            val refreshCode = if (isFirstLoad) "first" else "act"
            val params = trackParams
            val stayTime = System.currentTimeMillis() - loadStartTime
            val logIdValue = logId ?: "get log_id failed"
            val count = hasProductShelf
            var shelfCount = pageCount

            PoiShelfTracker.reportDataReturn(biz, null, dataLoadTime, 0, pageLeft, refreshCode, params, stayTime, logIdValue, "success", count, shelfCount, host?.getFragment()?.let { 
                        AbilityScope.fromFragment(it, null)

                     })
        }
        // Ends the request so later response updates are ignored until the next onRequestStart.
        this.isRequesting = false
        this.waitingFirstShelf = false
    }
}
