/*
 * Collects analytics for a slash page from its lifecycle, request and render callbacks. Page-open,
 * component-exposure and empty-node events go to EventReporter at once. Request rate, chunk
 * duration, parse duration and parse result are queued as TrackAction objects in trackActions
 * instead. The pending flags, set by onRequestStart and onResponseReceived, record which metrics
 * the current request still owes; onSuccess and onRequestError clear them. onSuccess,
 * onRequestError and detach flush the queue on an IO coroutine, and node keys collected in
 * onResponseUpdated feed the node_empty check in onPageLoaded.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Slash page-level tracker Assem.
 *
 * Responsibilities:
 * - [page_open] event (logged in onCreate)
 * - [component_exposure] event for exposed components
 * - [node_empty] event for nodes that were delivered but could not be rendered
 * - request start, data parse duration, chunk duration and data parse result actions
 * - load result and error reporting when a request finishes
 *
 * Queued track actions are flushed on a background coroutine when the request
 * succeeds, fails, or the tracker is detached.
 */
class SlashPageTracker : PoiBaseAssem(), SlashRequestListener, SlashLifecycleListener, ShelfLoadListener {

    /**
     * Wall-clock milliseconds, because chunk and stay-time durations subtract it from
     * System.currentTimeMillis, so it must never hold an elapsedRealtime value.
     */
    var pageStartTime: Long = 0L

    // ─── Timing ────────────────────────────────────────────────────────────

    var requestStartElapsed: Long = 0L
    /**
     * Both timing fields use SystemClock.elapsedRealtime, so durations measured from them are
     * unaffected by wall-clock changes.
     */
    var responseStartElapsed: Long = 0L

    // ─── Pending tracking flags ─────────────────────────────────────────────

    var pendingRateTrack: Boolean = false
    /**
     * Each flag is set by onRequestStart and cleared by whichever callback first consumes it, so
     * that metric is reported at most once per request.
     */
    var pendingLoadTrack: Boolean = false
    var pendingNodeTrack: Boolean = false
    var pendingDataParse: Boolean = false

    // ─── Lifecycle state ────────────────────────────────────────────────────

    var paused: Boolean = false

    // ─── Action queue and direct-tracking state ─────────────────────────────

    val trackActions: MutableList<TrackAction> =
        Collections.synchronizedList(mutableListOf())
    /**
     * emptyNodeKeys keeps node_empty to one report per node key for the tracker's lifetime;
     * exposedNodeKeys holds every node key seen in a response update.
     */
    val emptyNodeKeys: MutableSet<String> = mutableSetOf()
    val exposedNodeKeys: MutableSet<String> = mutableSetOf()

    fun getPageParams(): Map<String, Any>? {
        // The extras are read fresh on each call, so this returns null once detach has cleared
        // host.
        return host?.extras
    }

    // ─── Flush ───────────────────────────────────────────────────────────────

    fun flushPendingEvents() {
        // Extras are captured on the calling thread before the coroutine starts, so a flush from
        // detach still sees them even though host is nulled right after.
        val extras = getPageParams()
        // Snapshotting, then clearing, lets callbacks keep appending to trackActions while the
        // background loop iterates its own copy.
        val actionsCopy = mutableListOf<TrackAction>().apply { addAll(trackActions) }
        trackActions.clear()
        // Each flush launches in a new standalone scope that no lifecycle cancels, so queued
        // actions still run after the page is gone.
        CoroutineScope(Dispatchers.IO).launch {
            for (action in actionsCopy) {
                action.track(extras)
            }
        }
    }

    override fun detach() {
        // Flushing must come before host is nulled, or getPageParams would hand the actions null
        // extras.
        flushPendingEvents()
        host = null
    }

    // ─── SlashLifecycleListener ──────────────────────────────────────────────

    override fun onCreate() {
        // Uses the route start timestamp from the fragment arguments when present. If the host,
        // fragment, arguments or key is missing, or reading throws, it falls back to the current
        // time, which makes stay_time near zero.
        pageStartTime = runCatching {
            host?.fragment?.arguments?.takeIf { it.containsKey("slash_route_start_ts") }?.getLong("slash_route_start_ts")
        }.getOrNull() ?: System.currentTimeMillis()

        // Collect page metadata
        val bizId = host?.config?.biz
        val pageStartTime = this.pageStartTime
        val pageParams = getPageParams()
        val poiId = pageParams?.get("poi_id")?.toString()
        val collectInfo = pageParams?.get("collect_info")?.toString()
        val enterFrom = pageParams?.get("enter_from")?.toString()
        val enterMethod = pageParams?.get("enter_method")?.toString()
        val initialPoiEnterFrom = pageParams?.get("initial_poi_enter_from")?.toString()
        val initialPoiEnterMethod = pageParams?.get("initial_poi_enter_method")?.toString()
        val hasEnterPoi = pageParams?.get("has_enter_poi")?.toString()
        val hasEnterSamePoi = pageParams?.get("has_enter_same_poi")?.toString()

        val event = LinkedHashMap<String, String>()
        event["key"] = "page_open"
        event["biz"] = bizId ?: ""
        event["poi_id"] = poiId ?: ""
        event["collect_info"] = collectInfo ?: ""
        val bizCommonParams = LinkedHashMap<String, String>()
        bizCommonParams["enter_from"] = enterFrom ?: ""
        bizCommonParams["enter_method"] = enterMethod ?: ""
        bizCommonParams["initial_poi_enter_from"] = initialPoiEnterFrom ?: ""
        bizCommonParams["initial_poi_enter_method"] = initialPoiEnterMethod ?: ""
        event["biz_common_params"] = JsonUtils.toJson(bizCommonParams)
        val techCommonParams = LinkedHashMap<String, String>()
        // The flags are inverted: has_enter_poi "true" means the page was entered before, giving
        // "0" (not first). "false" gives "1", and a missing or other value gives an empty string.
        techCommonParams["is_first_enter_page"] = when (hasEnterPoi) {
            "true" -> "0"; "false" -> "1"; else -> ""
        }
        techCommonParams["is_first_enter_same_poi_page"] = when (hasEnterSamePoi) {
            "true" -> "0"; "false" -> "1"; else -> ""
        }
        event["tech_common_params"] = JsonUtils.toJson(techCommonParams)
        // Time from route start to page open, for example 1700000000500 − 1700000000000 = 500.
        event["stay_time"] = (System.currentTimeMillis() - pageStartTime).toString()
        EventReporter.report("local_service_slash_track", event)
    }

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun onAttach() {}

    override fun onDestroy() {}

    override fun onDestroyView() {}

    override fun onDetach() {}

    override fun onHiddenChanged(hidden: Boolean) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onViewCreated(view: View) {}

    // ─── ShelfLoadListener ───────────────────────────────────────────────────

    override fun onRenderStart() {}

    override fun onRenderFinish() {}

    override fun onComponentCreated(component: SlashComponent<*>) {}

    override fun onComponentAttached(component: SlashComponent<*>) {}

    override fun onComponentDetached(component: SlashComponent<*>) {}

    override fun onComponentDataBound(component: SlashComponent<*>, data: BaseComponentData?) {}

    override fun onComponentViewCreated(component: SlashComponent<*>, view: View) {}

    override fun onComponentExposed(component: SlashComponent<*>, data: BaseComponentData?) {
        val bizId = host?.config?.biz
        val instanceId = component.getInstanceId()
        val componentType = data?.componentType?.type
        val updateType = data?.updateType
        val event = LinkedHashMap<String, String>()
        event["key"] = "component_exposure"
        event["biz"] = bizId ?: ""
        event["instance_id"] = instanceId ?: ""
        event["component_type"] = componentType ?: ""
        // Missing data or update type is reported as "page_refresh". Exposure is sent immediately
        // rather than queued, so it does not wait for a flush.
        event["data_update_type"] = updateType ?: "page_refresh"
        EventReporter.report("local_service_slash_track", event)
    }

    // ─── SlashRequestListener ────────────────────────────────────────────────

    override fun onRequestStart(param: SlashRequestParam, requestId: String?) {
        SlashComponentRegistry.getLogger().info("SlashPlugin") { "onRequestStart requestId=$requestId" }
        // The three request-scoped flags are set here; pendingDataParse is set separately per
        // response in onResponseReceived.
        requestStartElapsed = SystemClock.elapsedRealtime()
        pendingRateTrack = true
        pendingLoadTrack = true
        pendingNodeTrack = true
    }

    override fun onResponseReceived(response: SlashApiResponse?, requestId: String?) {
        pendingDataParse = true
        // This starts the parse timer that onPageLoaded reads, for example received at 1000 ms and
        // loaded at 1150 ms gives 150.
        responseStartElapsed = SystemClock.elapsedRealtime()
    }

    /**
     * Called after data parsing completes.
     * - Queues the data parse duration once per received response.
     * - For a ready page without a request id, reports node_empty for exposed nodes
     *   that the registry cannot handle.
     */
    override fun onPageLoaded(response: ComponentsResponse?, requestId: String?) {
        SlashComponentRegistry.getLogger().info("SlashPlugin") { "onPageLoaded requestId=$requestId" }
        // The flag ensures a single parse-duration action per received response, even when
        // onPageLoaded runs several times.
        if (pendingDataParse) {
            pendingDataParse = false
            val bizId = host?.config?.biz
            val dataParseElapsed = SystemClock.elapsedRealtime() - responseStartElapsed
            trackActions.add(DataParseDurationAction(bizId, dataParseElapsed))
        }
        // The node_empty scan runs only for a ready response that has no request id.
        if (requestId == null && response != null && response.isReady) {
            response.getAllComponents()?.forEach { component ->
                val key = component.key
                // A node counts only if a response update has reported it and it has not been
                // reported empty before.
                if (key !in emptyNodeKeys && key in exposedNodeKeys) {
                    // A false result from dispatch is taken as the node not being renderable.
                    if (!SlashComponentRegistry.dispatch(component, response.isReady)) {
                        emptyNodeKeys.add(component.key)
                        val bizId = host?.config?.biz
                        val nodeKey = component.key
                        val extras = getPageParams()
                        val event = LinkedHashMap<String, String>()
                        event["key"] = "node_empty"
                        event["biz"] = bizId ?: ""
                        event["node_key"] = nodeKey
                        // Page extras are copied in last, so an extra named key, biz or node_key
                        // overwrites the value set above.
                        extras?.forEach { (k, v) ->
                            event[k] = v.toString()
                        }
                        EventReporter.report("local_service_slash_track", event)
                    }
                }
            }
        }
    }

    /**
     * Called after the response has been applied.
     * Queues the request rate action on the first update, chunk durations for every
     * node while node tracking is pending, and always the data parse result.
     */
    override fun onResponseUpdated(response: SlashApiResponse?, dataUpdateType: String?) {
        SlashComponentRegistry.getLogger().info("SlashPlugin") { "onResponseUpdated response=$response" }

        // ── Enqueue request rate on first update ──
        if (pendingRateTrack) {
            pendingRateTrack = false
            val bizId = host?.config?.biz
            trackActions.add(RequestRateAction(bizId, dataUpdateType))
        }

        // ── Enqueue chunk_duration ──
        if (pendingNodeTrack && response != null) {
            // While node tracking is pending, every update queues one chunk action per node, so a
            // node in three updates produces three actions.
            val nodeKeys = response.page?.nodes?.keys ?: emptySet()
            nodeKeys.forEach { nodeKey ->
                val bizId = host?.config?.biz
                val targetKey = nodeKey
                // Elapsed time since request start, for example 5300 − 5000 = 300 ms. pageDuration
                // is measured in wall-clock time from page start instead.
                val elapsed = SystemClock.elapsedRealtime() - requestStartElapsed
                val pageDuration = System.currentTimeMillis() - pageStartTime
                val source = dataUpdateType
                trackActions.add(ChunkDurationAction(elapsed, pageDuration, bizId, targetKey, source))
                // Recording the key here is what lets onPageLoaded consider this node for
                // node_empty.
                exposedNodeKeys.add(targetKey)
            }
        }

        // ── Enqueue data parse result ──
        val bizId = host?.config?.biz
        // The checks run in order and the first match wins. A page with a layout and nodes, all
        // with data, but one node whose subType matches no registered component gives
        // "events_empty".
        val autoDataParseResult = when {
            response == null -> "result_empty"
            response.page.layout.isNullOrEmpty() -> "layout_empty"
            response.page.nodes.isNullOrEmpty() -> "nodes_empty"
            response.page.nodes.values.any { it.data == null } -> "data_empty"
            response.page.nodes.any { entry -> SlashComponentRegistry.registeredComponents.keys.none { it.type == entry.value.subType } } -> "events_empty"
            else -> "success"
        }
        // Unlike the other queued actions, the parse result is queued on every update, with no
        // flag.
        trackActions.add(DataParseResultAction(bizId, autoDataParseResult))
    }

    /**
     * Called when the request succeeded: flushes queued actions and reports a
     * successful load result.
     */
    override fun onSuccess(requestId: String?) {
        SlashComponentRegistry.getLogger().info("SlashPlugin") { "onSuccess requestId=$requestId" }
        // The queue is flushed before the load result, and the load result is reported directly,
        // never queued.
        flushPendingEvents()
        if (pendingLoadTrack) {
            pendingLoadTrack = false
            val bizId = host?.config?.biz
            val elapsed = SystemClock.elapsedRealtime() - requestStartElapsed
            SlashTracker.trackLoadResult(elapsed, bizId, requestId, getPageParams(), true)
        }
        // Clearing this stops chunk-duration queuing for any later updates until the next request
        // starts.
        pendingNodeTrack = false
    }

    override fun onRequestError(error: Throwable, errorHandler: SlashErrorStage?, requestId: String?) {
        SlashComponentRegistry.getLogger().info("SlashPlugin") { "onRequestError requestId=$requestId error=$error" }
        // Actions queued before the failure are still flushed, so partial metrics are kept.
        flushPendingEvents()
        // An error code is reported only if no response update has already consumed the rate flag
        // for this request.
        if (pendingRateTrack) {
            pendingRateTrack = false
            val bizId = host?.config?.biz
            // The first matching branch wins. For example, ApiServerException code 12 gives
            // 90000012, Cronet status 404 gives 60000404, and Cronet with no status and internal
            // code -15 gives 50000015.
            val errorCode = when {
                error is ApiServerException -> {
                    // This cast requires ApiServerException to also implement ErrorCodeProvider.
                    val code = (error as ErrorCodeProvider).getErrorCode()
                    90000000 + code
                }
                error is DataParseException || error.cause is DataParseException ||
                    error is com.google.gson.s || error.cause is com.google.gson.s -> 80000000
                // IllegalArgumentException and IllegalStateException are told apart only by the
                // last digit.
                error is IllegalArgumentException -> 70000000
                error is IllegalStateException -> 70000001
                error is CronetRequestException -> {
                    if (error.statusCode > 0) 60000000 + error.statusCode
                    else {
                        val internalCode = error.cronetInternalErrorCode
                        // Negative internal codes are made positive so they fall inside the
                        // 50000000 band.
                        val positiveCode = if (internalCode < 0) -internalCode else internalCode
                        50000000 + positiveCode
                    }
                }
                error is HttpStatusException -> {
                    // An HttpStatusException without a positive status maps to 0.
                    if (error.statusCode > 0) 60000000 + error.statusCode else 0
                }
                // Any other IOException is checked after the more specific exception types above,
                // so it only catches what they miss.
                error is IOException -> 10000001
                else -> 10000000
            }
            SlashTracker.trackError(errorCode, bizId, requestId, getPageParams())
        }
        if (pendingLoadTrack) {
            pendingLoadTrack = false
            val bizId = host?.config?.biz
            val elapsed = SystemClock.elapsedRealtime() - requestStartElapsed
            // A failed load is reported with the same elapsed measure as a successful one, only
            // with the final flag set to false.
            SlashTracker.trackLoadResult(elapsed, bizId, requestId, getPageParams(), false)
        }
        pendingNodeTrack = false
    }

    override fun onPageResult(response: ComponentsResponse?, errorHandler: SlashErrorStage?, fromCache: Boolean, requestId: String?) {}
}
