/*
 * Builds and sends the middle-page search performance log from the shared
 * SearchMiddleMonitor.event, and is meant to run as a Runnable. run opens a trace section and
 * calls reportMonitor, which fills one JSONObject with the common entry timings. It then adds
 * either the history group or the request group; the request group splits again on isRecommend and
 * can be merged with server timings parsed from the stored suggest response. isRecommend also
 * picks the event name at the end. Besides the event, the report reads static state from
 * SearchMiddleMonitor, PreloadState4 and BlankPageHolder.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

import java.util.Map;

import org.json.JSONObject;

public final class SearchMiddleReporter implements Runnable {
    /**
     * Chooses the history cost fields over the request and recommend fields; it has no effect on
     * which event name is sent.
     */
    public final boolean historyMode;
    /**
     * Within the request branch this picks the detailed recommend fields and the net_cost_v2 key.
     * In every mode it also sends the report as search_middle_recommend_monitor instead of
     * search_middle_monitor, so history mode with this flag set sends history fields under the
     * recommend event name.
     */
    public final boolean isRecommend;

    /**
     * Both flags are fixed for the life of the runnable, while each run reads the current event
     * afresh.
     */
    public SearchMiddleReporter(boolean historyMode, boolean isRecommend) {
        this.historyMode = historyMode;
        this.isRecommend = isRecommend;
    }

    /**
     * Reads SearchMiddleMonitor.event again before each field and null-checks each read, so the
     * report is still sent when there is no event. Boxed fields then become null, and org.json's
     * put removes a key whose value is null, so those keys are absent rather than 0. Fields built
     * from primitive sums or flags are sent as 0 in that case.
     */
    public final void reportMonitor() {
        // JSONObject.put declares JSONException; it is rethrown unchecked below
        try {
            boolean history = this.historyMode;
            boolean recommend = this.isRecommend;
            JSONObject json = new JSONObject();
            // A static flag on SearchMiddleMonitor, read whether or not an event exists.
            json.put("first_enter", SearchMiddleMonitor.isFirstEnter);
            SearchMiddleMonitor searchMiddleMonitor = SearchMiddleMonitor.INSTANCE;
            SearchMonitorEvent searchMonitorEvent = SearchMiddleMonitor.event;
            // Stays null when there is no event, so fcp_keys is left out rather than sent as an
            // empty string.
            String fcpKeys = null;
            // getEnterFrom receives both the result param and the entry param, and both are null
            // when the event is missing.
            json.put("enter_from", searchMiddleMonitor.getEnterFrom(searchMonitorEvent != null ? searchMonitorEvent.searchParam : null, searchMonitorEvent != null ? searchMonitorEvent.enterParam : null));
            SearchMonitorEvent searchMonitorEvent2 = SearchMiddleMonitor.event;
            json.put("touch_from", searchMonitorEvent2 != null ? searchMonitorEvent2.touchFrom : null);
            SearchMonitorEvent searchMonitorEvent3 = SearchMiddleMonitor.event;
            // Each cost field is boxed only when an event exists. An unset cost is therefore sent
            // as 0, while a missing event drops the key.
            json.put("touch_start_cost", searchMonitorEvent3 != null ? Long.valueOf(searchMonitorEvent3.touchStartCost) : null);
            SearchMonitorEvent searchMonitorEvent4 = SearchMiddleMonitor.event;
            json.put("touch_up_start_cost", searchMonitorEvent4 != null ? Long.valueOf(searchMonitorEvent4.touchUpStartCost) : null);
            SearchMonitorEvent searchMonitorEvent5 = SearchMiddleMonitor.event;
            // Needs both an event and a non-null searchParam; otherwise enter_method is left out.
            json.put("enter_method", (searchMonitorEvent5 != null && searchMonitorEvent5.searchParam != null) ? searchMonitorEvent5.searchParam.getEnterMethod() : null);
            SearchMonitorEvent searchMonitorEvent6 = SearchMiddleMonitor.event;
            json.put("trigger_activity_cost", searchMonitorEvent6 != null ? Long.valueOf(searchMonitorEvent6.triggerActivityCost) : null);
            SearchMonitorEvent searchMonitorEvent7 = SearchMiddleMonitor.event;
            // Sent as -1 when the field was never assigned, because the event initializes it to
            // that value.
            json.put("first_time_interval", searchMonitorEvent7 != null ? Long.valueOf(searchMonitorEvent7.firstTimeInterval) : null);
            SearchMonitorEvent searchMonitorEvent8 = SearchMiddleMonitor.event;
            // Unlike the other event fields, this key is never left out: a missing event counts
            // the same as false and gives 0.
            json.put("has_preloaded", (searchMonitorEvent8 == null || !searchMonitorEvent8.hasPreloaded) ? 0 : 1);
            // Comes from PreloadState4's static state rather than from the event, so it holds
            // whatever that holder has when the report runs.
            json.put("preload_from", PreloadState4.preloadSource);
            SearchMonitorEvent searchMonitorEvent9 = SearchMiddleMonitor.event;
            json.put("search_active_label", searchMonitorEvent9 != null ? Integer.valueOf(searchMonitorEvent9.searchActiveLabel) : null);
            SearchMonitorEvent searchMonitorEvent10 = SearchMiddleMonitor.event;
            json.put("search_urg_label", searchMonitorEvent10 != null ? Integer.valueOf(searchMonitorEvent10.searchUrgLabel) : null);
            SearchMonitorEvent searchMonitorEvent11 = SearchMiddleMonitor.event;
            json.put("delay_ms", searchMonitorEvent11 != null ? Integer.valueOf(searchMonitorEvent11.delayMs) : null);
            SearchMonitorEvent searchMonitorEvent12 = SearchMiddleMonitor.event;
            if (!(searchMonitorEvent12 == null || searchMonitorEvent12.fcpKeys == null)) {
                // CopyOnWriteArrayList.toString gives the bracketed, comma-separated form, so keys
                // a and b become [a, b] and an empty list gives [].
                fcpKeys = searchMonitorEvent12.fcpKeys.toString();
            }
            json.put("fcp_keys", fcpKeys);
            SearchMonitorEvent searchMonitorEvent13 = SearchMiddleMonitor.event;
            json.put("fcp_cost", searchMonitorEvent13 != null ? Long.valueOf(searchMonitorEvent13.fcpCost) : null);
            SearchMonitorEvent searchMonitorEvent14 = SearchMiddleMonitor.event;
            json.put("activity_create_cost", searchMonitorEvent14 != null ? Long.valueOf(searchMonitorEvent14.activityCreateCost) : null);
            SearchMonitorEvent searchMonitorEvent15 = SearchMiddleMonitor.event;
            json.put("activity_start_cost", searchMonitorEvent15 != null ? Long.valueOf(searchMonitorEvent15.activityStartCost) : null);
            SearchMonitorEvent searchMonitorEvent16 = SearchMiddleMonitor.event;
            json.put("activity_pause_cost", searchMonitorEvent16 != null ? Long.valueOf(searchMonitorEvent16.activityPauseCost) : null);
            SearchMonitorEvent searchMonitorEvent17 = SearchMiddleMonitor.event;
            json.put("activity_launch_cost", searchMonitorEvent17 != null ? Long.valueOf(searchMonitorEvent17.activityLaunchCost) : null);
            SearchMonitorEvent searchMonitorEvent18 = SearchMiddleMonitor.event;
            json.put("activity_resume_cost", searchMonitorEvent18 != null ? Long.valueOf(searchMonitorEvent18.activityResumeCost) : null);
            SearchMonitorEvent searchMonitorEvent19 = SearchMiddleMonitor.event;
            json.put("trigger_root_cost", searchMonitorEvent19 != null ? Long.valueOf(searchMonitorEvent19.triggerRootCost) : null);
            SearchMonitorEvent searchMonitorEvent20 = SearchMiddleMonitor.event;
            json.put("root_create_cost", searchMonitorEvent20 != null ? Long.valueOf(searchMonitorEvent20.rootCreateCost) : null);
            SearchMonitorEvent searchMonitorEvent21 = SearchMiddleMonitor.event;
            json.put("root_prepare_cost", searchMonitorEvent21 != null ? Long.valueOf(searchMonitorEvent21.rootPrepareCost) : null);
            SearchMonitorEvent searchMonitorEvent22 = SearchMiddleMonitor.event;
            json.put("root_preload_enter_cost", searchMonitorEvent22 != null ? Long.valueOf(searchMonitorEvent22.rootPreloadEnterCost) : null);
            SearchMonitorEvent searchMonitorEvent23 = SearchMiddleMonitor.event;
            json.put("root_view_created_cost", searchMonitorEvent23 != null ? Long.valueOf(searchMonitorEvent23.rootViewCreatedCost) : null);
            SearchMonitorEvent searchMonitorEvent24 = SearchMiddleMonitor.event;
            json.put("root_start_cost", searchMonitorEvent24 != null ? Long.valueOf(searchMonitorEvent24.rootStartCost) : null);
            SearchMonitorEvent searchMonitorEvent25 = SearchMiddleMonitor.event;
            json.put("root_view_create_cost", searchMonitorEvent25 != null ? Long.valueOf(searchMonitorEvent25.rootViewCreateCost) : null);
            SearchMonitorEvent searchMonitorEvent26 = SearchMiddleMonitor.event;
            json.put("root_resume_cost", searchMonitorEvent26 != null ? Long.valueOf(searchMonitorEvent26.rootResumeCost) : null);
            SearchMonitorEvent searchMonitorEvent27 = SearchMiddleMonitor.event;
            json.put("trigger_fragment_cost", searchMonitorEvent27 != null ? Long.valueOf(searchMonitorEvent27.triggerFragmentCost) : null);
            SearchMonitorEvent searchMonitorEvent28 = SearchMiddleMonitor.event;
            json.put("launch_fragment_cost", searchMonitorEvent28 != null ? Long.valueOf(searchMonitorEvent28.launchFragmentCost) : null);
            SearchMonitorEvent searchMonitorEvent29 = SearchMiddleMonitor.event;
            json.put("trigger_result_fragment_cost", searchMonitorEvent29 != null ? Long.valueOf(searchMonitorEvent29.triggerResultFragmentCost) : null);
            SearchMonitorEvent searchMonitorEvent30 = SearchMiddleMonitor.event;
            json.put("fragment_create_cost", searchMonitorEvent30 != null ? Long.valueOf(searchMonitorEvent30.fragmentCreateCost) : null);
            SearchMonitorEvent searchMonitorEvent31 = SearchMiddleMonitor.event;
            json.put("fragment_create_view_cost", searchMonitorEvent31 != null ? Long.valueOf(searchMonitorEvent31.fragmentCreateViewCost) : null);
            SearchMonitorEvent searchMonitorEvent32 = SearchMiddleMonitor.event;
            json.put("fragment_view_created_cost", searchMonitorEvent32 != null ? Long.valueOf(searchMonitorEvent32.fragmentViewCreatedCost) : null);
            SearchMonitorEvent searchMonitorEvent33 = SearchMiddleMonitor.event;
            json.put("fragment_resume_cost", searchMonitorEvent33 != null ? Long.valueOf(searchMonitorEvent33.fragmentResumeCost) : null);
            SearchMonitorEvent searchMonitorEvent34 = SearchMiddleMonitor.event;
            json.put("result_fragment_create_cost", searchMonitorEvent34 != null ? Long.valueOf(searchMonitorEvent34.resultFragmentCreateCost) : null);
            SearchMonitorEvent searchMonitorEvent35 = SearchMiddleMonitor.event;
            json.put("result_fragment_create_view_cost", searchMonitorEvent35 != null ? Long.valueOf(searchMonitorEvent35.resultFragmentCreateViewCost) : null);
            SearchMonitorEvent searchMonitorEvent36 = SearchMiddleMonitor.event;
            json.put("result_fragment_view_created_cost", searchMonitorEvent36 != null ? Long.valueOf(searchMonitorEvent36.resultFragmentViewCreatedCost) : null);
            SearchMonitorEvent searchMonitorEvent37 = SearchMiddleMonitor.event;
            json.put("result_fragment_resume_cost", searchMonitorEvent37 != null ? Long.valueOf(searchMonitorEvent37.resultFragmentResumeCost) : null);
            SearchMonitorEvent searchMonitorEvent38 = SearchMiddleMonitor.event;
            // load_lynx_cost is put again in the recommend branch from the same field. JSONObject
            // keeps one value per key, so that later put replaces this one.
            json.put("load_lynx_cost", searchMonitorEvent38 != null ? Long.valueOf(searchMonitorEvent38.loadLynxCost) : null);
            String blankPageId = BlankPageHolder.blankPageId;
            // A null id is sent as an empty string, so blankpage_id is always present.
            json.put("blankpage_id", blankPageId == null ? "" : blankPageId);
            SearchMonitorEvent searchMonitorEvent39 = SearchMiddleMonitor.event;
            json.put("search_context_stack_cost", searchMonitorEvent39 != null ? Long.valueOf(searchMonitorEvent39.searchContextStackCost) : null);
            SearchMonitorEvent searchMonitorEvent40 = SearchMiddleMonitor.event;
            json.put("search_context_activity_cost", searchMonitorEvent40 != null ? Long.valueOf(searchMonitorEvent40.searchContextActivityCost) : null);
            SearchMonitorEvent searchMonitorEvent41 = SearchMiddleMonitor.event;
            json.put("search_coin_type", searchMonitorEvent41 != null ? Integer.valueOf(searchMonitorEvent41.searchCoinType) : null);
            SearchMonitorEvent searchMonitorEvent42 = SearchMiddleMonitor.event;
            // rootCacheType has no custom default in the event, so it is sent as 0 until some code
            // sets it.
            json.put("root_cache_type", searchMonitorEvent42 != null ? Integer.valueOf(searchMonitorEvent42.rootCacheType) : null);
            // cpu_usage is added only while the CPU monitor is switched on; otherwise the key is
            // absent.
            if (SearchMiddleMonitor.isCpuMonitorOn()) {
                json.put("cpu_usage", searchMiddleMonitor.getSearchResultCpuUsage());
            }
            // History mode adds only the history timing group and skips the request branch,
            // including the suggest response parsing.
            if (history) {
                SearchMonitorEvent searchMonitorEvent43 = SearchMiddleMonitor.event;
                json.put("update_history_cost", searchMonitorEvent43 != null ? Long.valueOf(searchMonitorEvent43.updateHistoryCost) : null);
                SearchMonitorEvent searchMonitorEvent44 = SearchMiddleMonitor.event;
                json.put("history_cost", searchMonitorEvent44 != null ? Long.valueOf(searchMonitorEvent44.historyCost) : null);
                SearchMonitorEvent searchMonitorEvent45 = SearchMiddleMonitor.event;
                // A sum of two primitives, so the key is always present and is 0 when there is no
                // event. For example, historyCost 120 and touchStartCost 30 give 150.
                json.put("touch_history_cost", (searchMonitorEvent45 != null ? searchMonitorEvent45.historyCost : 0) + (searchMonitorEvent45 != null ? searchMonitorEvent45.touchStartCost : 0));
            } else {
                // Request mode adds the preload state and recommend update costs, then either the
                // detailed recommend group or the summed costs, and then any server timings.
                SearchMonitorEvent searchMonitorEvent46 = SearchMiddleMonitor.event;
                json.put("trigger_request_cost", searchMonitorEvent46 != null ? Long.valueOf(searchMonitorEvent46.triggerRequestCost) : null);
                SearchMonitorEvent searchMonitorEvent47 = SearchMiddleMonitor.event;
                json.put("recommend_request_cost", searchMonitorEvent47 != null ? Long.valueOf(searchMonitorEvent47.recommendRequestCost) : null);
                SearchMonitorEvent searchMonitorEvent48 = SearchMiddleMonitor.event;
                json.put("has_recommend", searchMonitorEvent48 != null ? Integer.valueOf(searchMonitorEvent48.hasRecommend) : null);
                SearchMonitorEvent searchMonitorEvent49 = SearchMiddleMonitor.event;
                json.put("is_recommend_cache", searchMonitorEvent49 != null ? Integer.valueOf(searchMonitorEvent49.isRecommendCache) : null);
                SearchMonitorEvent searchMonitorEvent50 = SearchMiddleMonitor.event;
                json.put("is_preload_finish", searchMonitorEvent50 != null ? Integer.valueOf(searchMonitorEvent50.isPreloadFinish) : null);
                SearchMonitorEvent searchMonitorEvent51 = SearchMiddleMonitor.event;
                json.put("is_preload_failed", searchMonitorEvent51 != null ? Integer.valueOf(searchMonitorEvent51.isPreloadFailed) : null);
                SearchMonitorEvent searchMonitorEvent52 = SearchMiddleMonitor.event;
                json.put("is_retry_preload", searchMonitorEvent52 != null ? Integer.valueOf(searchMonitorEvent52.isRetryPreload) : null);
                SearchMonitorEvent searchMonitorEvent53 = SearchMiddleMonitor.event;
                // The event defaults this to an empty string, so it is left out only when there is
                // no event.
                json.put("preload_failed_reason", searchMonitorEvent53 != null ? searchMonitorEvent53.preloadFailedReason : null);
                SearchMonitorEvent searchMonitorEvent54 = SearchMiddleMonitor.event;
                json.put("update_recommend_cost", searchMonitorEvent54 != null ? Long.valueOf(searchMonitorEvent54.updateRecommendCost) : null);
                SearchMonitorEvent searchMonitorEvent55 = SearchMiddleMonitor.event;
                json.put("recommend_draw_cost", searchMonitorEvent55 != null ? Long.valueOf(searchMonitorEvent55.recommendDrawCost) : null);
                // The detailed recommend stage costs, each copied from the event as it is.
                if (recommend) {
                    SearchMonitorEvent searchMonitorEvent56 = SearchMiddleMonitor.event;
                    json.put("load_lynx_cost", searchMonitorEvent56 != null ? Long.valueOf(searchMonitorEvent56.loadLynxCost) : null);
                    SearchMonitorEvent searchMonitorEvent57 = SearchMiddleMonitor.event;
                    json.put("recommend_json_cost", searchMonitorEvent57 != null ? Long.valueOf(searchMonitorEvent57.recommendJsonCost) : null);
                    SearchMonitorEvent searchMonitorEvent58 = SearchMiddleMonitor.event;
                    json.put("recommend_postvalue_cost", searchMonitorEvent58 != null ? Long.valueOf(searchMonitorEvent58.recommendPostvalueCost) : null);
                    SearchMonitorEvent searchMonitorEvent59 = SearchMiddleMonitor.event;
                    json.put("recommend_templatedata_cost", searchMonitorEvent59 != null ? Long.valueOf(searchMonitorEvent59.recommendTemplateDataCost) : null);
                    SearchMonitorEvent searchMonitorEvent60 = SearchMiddleMonitor.event;
                    json.put("switch_lynxthread_cost", searchMonitorEvent60 != null ? Long.valueOf(searchMonitorEvent60.switchLynxThreadCost) : null);
                    SearchMonitorEvent searchMonitorEvent61 = SearchMiddleMonitor.event;
                    json.put("dispatch_cost", searchMonitorEvent61 != null ? Long.valueOf(searchMonitorEvent61.dispatchCost) : null);
                    SearchMonitorEvent searchMonitorEvent62 = SearchMiddleMonitor.event;
                    json.put("layout_cost", searchMonitorEvent62 != null ? Long.valueOf(searchMonitorEvent62.layoutCost) : null);
                    SearchMonitorEvent searchMonitorEvent63 = SearchMiddleMonitor.event;
                    json.put("ui_operation_flush_cost", searchMonitorEvent63 != null ? Long.valueOf(searchMonitorEvent63.uiOperationFlushCost) : null);
                    SearchMonitorEvent searchMonitorEvent64 = SearchMiddleMonitor.event;
                    json.put("recommend_cost_v2", searchMonitorEvent64 != null ? Long.valueOf(searchMonitorEvent64.recommendCostV2) : null);
                    SearchMonitorEvent searchMonitorEvent65 = SearchMiddleMonitor.event;
                    json.put("update_recommend_cost_v2", searchMonitorEvent65 != null ? Long.valueOf(searchMonitorEvent65.updateRecommendCostV2) : null);
                    SearchMonitorEvent searchMonitorEvent66 = SearchMiddleMonitor.event;
                    json.put("recommend_client_request_race", searchMonitorEvent66 != null ? Long.valueOf(searchMonitorEvent66.recommendClientRequestRace) : null);
                    SearchMonitorEvent searchMonitorEvent67 = SearchMiddleMonitor.event;
                    json.put("recommend_lynx_cost_to_draw", searchMonitorEvent67 != null ? Long.valueOf(searchMonitorEvent67.recommendLynxCostToDraw) : null);
                    SearchMonitorEvent searchMonitorEvent68 = SearchMiddleMonitor.event;
                    json.put("recommend_lynx_cost_to_flush", searchMonitorEvent68 != null ? Long.valueOf(searchMonitorEvent68.recommendLynxCostToFlush) : null);
                    SearchMonitorEvent searchMonitorEvent69 = SearchMiddleMonitor.event;
                    json.put("recommend_lynx_cost_to_layout", searchMonitorEvent69 != null ? Long.valueOf(searchMonitorEvent69.recommendLynxCostToLayout) : null);
                    SearchMonitorEvent searchMonitorEvent70 = SearchMiddleMonitor.event;
                    json.put("recommend_platform_draw_cost", searchMonitorEvent70 != null ? Long.valueOf(searchMonitorEvent70.recommendPlatformDrawCost) : null);
                    SearchMonitorEvent searchMonitorEvent71 = SearchMiddleMonitor.event;
                    json.put("recommend_lynx_prepare_cost", searchMonitorEvent71 != null ? Long.valueOf(searchMonitorEvent71.recommendLynxPrepareCost) : null);
                    SearchMonitorEvent searchMonitorEvent72 = SearchMiddleMonitor.event;
                    json.put("recommend_native_phase_cost", searchMonitorEvent72 != null ? Long.valueOf(searchMonitorEvent72.recommendNativePhaseCost) : null);
                    SearchMonitorEvent searchMonitorEvent73 = SearchMiddleMonitor.event;
                    json.put("recommend_before_update_cost", searchMonitorEvent73 != null ? Long.valueOf(searchMonitorEvent73.recommendBeforeUpdateCost) : null);
                    SearchMonitorEvent searchMonitorEvent74 = SearchMiddleMonitor.event;
                    json.put("recommend_after_update_cost", searchMonitorEvent74 != null ? Long.valueOf(searchMonitorEvent74.recommendAfterUpdateCost) : null);
                    SearchMonitorEvent searchMonitorEvent75 = SearchMiddleMonitor.event;
                    json.put("recommend_before_postvalue_cost", searchMonitorEvent75 != null ? Long.valueOf(searchMonitorEvent75.recommendBeforePostvalueCost) : null);
                } else {
                    // The non-recommend case sends the single recommend cost plus two derived
                    // sums.
                    SearchMonitorEvent searchMonitorEvent76 = SearchMiddleMonitor.event;
                    json.put("recommend_cost", searchMonitorEvent76 != null ? Long.valueOf(searchMonitorEvent76.recommendCost) : null);
                    SearchMonitorEvent searchMonitorEvent77 = SearchMiddleMonitor.event;
                    // recommendCost plus touchStartCost; for example, 200 and 30 give 230, and no
                    // event gives 0.
                    json.put("touch_recommend_cost", (searchMonitorEvent77 != null ? searchMonitorEvent77.recommendCost : 0) + (searchMonitorEvent77 != null ? searchMonitorEvent77.touchStartCost : 0));
                    SearchMonitorEvent searchMonitorEvent78 = SearchMiddleMonitor.event;
                    // Client prepare time plus client wait time; for example, 40 and 15 give 55.
                    json.put("recommend_client_cost", (searchMonitorEvent78 != null ? searchMonitorEvent78.recommendClientPrepare : 0) + (searchMonitorEvent78 != null ? searchMonitorEvent78.recommendClientWait : 0));
                }
                // Server timings are merged only when an event exists and its suggestResponse is a
                // non-empty String. A null or non-String response leaves suggestJson null, and the
                // block is skipped.
                SearchMonitorEvent searchMonitorEvent79 = SearchMiddleMonitor.event;
                if (searchMonitorEvent79 != null) {
                    // Only a raw JSON string response carries the server timing log
                    Object suggestObj = searchMonitorEvent79.suggestResponse;
                    String suggestJson = null;
                    if ((suggestObj == null || (suggestObj instanceof String)) && searchMonitorEvent79 != null) {
                        suggestJson = (String) searchMonitorEvent79.suggestResponse;
                    }
                    // TextUtils.isEmpty is true for both null and an empty string, so neither
                    // reaches the JSON parser.
                    if (!TextUtils.isEmpty(suggestJson)) {
                        try {
                            // Parsing uses the Gson instance from GsonProviderHolder. Malformed
                            // JSON, or a null result that makes the extra lookup fail, lands in
                            // the catch below. That catch reports through
                            // ExceptionMonitor.ensureNotReachHere and lets the report be sent
                            // without server fields.
                            SuggestWordResponse suggestWordResponse = (SuggestWordResponse) GsonProviderHolder.getGson().getGson().fromJson(suggestJson, SuggestWordResponse.class);
                            SuggestWordResponse.Extra extra = suggestWordResponse.extra;
                            if (extra != null) {
                                Map<String, String> timingLog = extra.getTimingLog();
                                if (timingLog != null) {
                                    // Each timing log entry with a non-empty key and value becomes
                                    // a top-level string field. A key equal to one already put
                                    // overwrites that earlier value.
                                    for (Map.Entry<String, String> entry : timingLog.entrySet()) {
                                        String key = entry.getKey();
                                        String value = entry.getValue();
                                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                                            json.put(key, value);
                                        }
                                    }
                                }
                            }
                            SuggestWordResponse.Extra extra2 = suggestWordResponse.extra;
                            Map<String, String> serverTimingLog;
                            String serverApiCost;
                            // The server cost falls back to 0 when extra, the timing log or its
                            // server_api_cost entry is missing, and the net cost below then equals
                            // the measured cost.
                            long parseLong = (extra2 != null && (serverTimingLog = extra2.getTimingLog()) != null && (serverApiCost = serverTimingLog.get("server_api_cost")) != null) ? CastLongProtector.parseLong(serverApiCost) : 0;
                            SearchMonitorEvent searchMonitorEvent80 = SearchMiddleMonitor.event;
                            if (searchMonitorEvent80 != null) {
                                // Network cost is the measured request time minus the server's own processing time
                                long netCost = searchMonitorEvent80.netCost - parseLong;
                                long minCost = 1;
                                long maxCost = 20000;
                                long measuredCost = searchMonitorEvent80.netCost;
                                // Only a measured netCost from 1 up to but not including 20000 is
                                // reported, so 0 (an unset field) or 25000 leaves both net keys
                                // out. The range check applies to the measured value, not to the
                                // difference, so a server cost larger than the measured one, such
                                // as 150 against 100, is sent as -50.
                                if (minCost <= measuredCost && measuredCost < maxCost) {
                                    // Recommend mode writes net_cost_v2 and other modes write
                                    // net_cost, so one report carries at most one of the two keys.
                                    if (recommend) {
                                        json.put("net_cost_v2", netCost);
                                    } else {
                                        json.put("net_cost", netCost);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionMonitor.ensureNotReachHere(e);
                        }
                    }
                }
            }
            // The recommend event returns here, so it skips the debug log and the recommend
            // duration check that the other event runs.
            if (recommend) {
                AppLogNewUtils.onEventV3("search_middle_recommend_monitor", json);
                return;
            }
            // Hands the finished JSON to SearchPerfLogger under the middle label before sending it
            // as search_middle_monitor.
            SearchPerfLogger.logPerfDebugInfo("middle", json);
            AppLogNewUtils.onEventV3("search_middle_monitor", json);
            SearchMiddleMonitor searchMiddleMonitor2 = SearchMiddleMonitor.INSTANCE;
            SearchMonitorEvent searchMonitorEvent81 = SearchMiddleMonitor.event;
            // The check receives recommendCost, or 0 when no event exists, even in history mode,
            // where the recommend fields are not reported.
            searchMiddleMonitor2.sendRecommendDurationGeneralExceptionEventIfNeed(searchMonitorEvent81 != null ? searchMonitorEvent81.recommendCost : 0);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Brackets reportMonitor in a trace section. A throwable that ExceptionFilter marks ignorable
     * is dropped, so the section is still closed; any other is rethrown to the caller.
     */
    @Override
    public final void run() {
        TraceLogger.begin("SearchMiddleMonitor@cd45.post$1");
        try {
            reportMonitor();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("SearchMiddleMonitor@cd45.post$1");
    }

    /**
     * Throws the given throwable unchanged while letting callers write throw sneakyThrow(t)
     * without declaring checked exceptions. The cast to T is unchecked and erased, so no cast
     * happens at run time, and the RuntimeException return type only satisfies the compiler, since
     * the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
