/*
 * Runs one tick of the downgrade strategy loop: it samples the live_watch performance score into a
 * sliding window, and every perfScoreCacheSize ticks, while the pipeline is enabled, runs
 * StrategyRunner.decide over the current business statuses, level, scores and stashed states.
 * Businesses whose status changes get a StrategyLoopTask for their handler, a level change is
 * reported as a downgrade event tagged with a session id, and finally bizStatusMap,
 * paramsDowngradeLevel and stashedStates are updated. All of this state sits in static fields of
 * LiveInnerFlowDowngradePipeline, which DecisionNewlyLoopTrigger also touches.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradePipeline;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.innerflowdowngrade.LiveInnerFlowDowngradeSceneSetting;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class StrategyLoopTrigger<T> implements Consumer {
    public static final StrategyLoopTrigger INSTANCE = new StrategyLoopTrigger();

    @Override
    public final void accept(Object o) {
        PerformanceScoreMetrics sceneMetrics;
        TraceLogger.begin("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
        LiveInnerFlowDowngradePipeline liveInnerFlowDowngradePipeline = LiveInnerFlowDowngradePipeline.INSTANCE;
        IPerformanceService performanceService = ServiceLocator.getService(IPerformanceService.class);
        // With no live_watch monitor there is no sample this tick, and the counter is not advanced
        // either.
        if ((sceneMetrics = performanceService.getSceneMonitor("live_watch")) == null) {
            TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
            return;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("on perf fetch loop: add lastPerfScore ").append(sceneMetrics.scoreInfo.score));
        ArrayList arrayList = (ArrayList) LiveInnerFlowDowngradePipeline.perfScores;
        arrayList.add(sceneMetrics.scoreInfo.score);
        ArrayList arrayList2 = (ArrayList) LiveInnerFlowDowngradePipeline.bizStrategies;
        arrayList2.add(sceneMetrics);
        // perfScores and bizStrategies are appended and trimmed together, so the same index
        // describes the same sample; with a cache size of 5 the sixth sample evicts the first,
        // leaving five.
        if (arrayList.size() > LiveInnerFlowDowngradeSceneSetting.INSTANCE.getValue().perfScoreCacheSize) {
            ListProtector.remove(arrayList, 0);
            ListProtector.remove(arrayList2, 0);
        }
        LiveInnerFlowDowngradePipeline.sessionCounter++;
        LiveInnerFlowDowngradeSceneSetting liveInnerFlowDowngradeSceneSetting = LiveInnerFlowDowngradeSceneSetting.INSTANCE;
        // The decision runs once per perfScoreCacheSize sampled ticks; the counter is reset before
        // the enabled check, so while disabled, samples still accumulate and counting restarts but
        // nothing is decided.
        if (LiveInnerFlowDowngradePipeline.sessionCounter < liveInnerFlowDowngradeSceneSetting.getValue().perfScoreCacheSize) {
            TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
            return;
        }
        LiveInnerFlowDowngradePipeline.sessionCounter = 0;
        if (!LiveInnerFlowDowngradePipeline.enabled) {
            TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("downgrade_biz_status_map", LiveInnerFlowDowngradePipeline.bizStatusMap);
        linkedHashMap.put("params_downgrade_level", Integer.valueOf(LiveInnerFlowDowngradePipeline.paramsDowngradeLevel));
        // The perfScores list itself goes into the input, not a snapshot of it.
        linkedHashMap.put("latest_perf_scores", arrayList);
        linkedHashMap.put("stashed_states", LiveInnerFlowDowngradePipeline.stashedStates);
        LazyValue strategyRunnerHolder = StrategyRunner.cacheHolder;
        StrategyResult decide = StrategyRunner.decide(LiveInnerFlowDowngradePipeline.getDecisionConfig(), linkedHashMap);
        // Any non-zero status from decide ends the tick with no pipeline state changed.
        if (decide.status != 0) {
            TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
            return;
        }
        Pair<Integer, Map<String, Integer>> parseResult = LiveInnerFlowDowngradePipeline.parseResult(decide);
        if (parseResult == null) {
            TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
            return;
        }
        int intValue = parseResult.getFirst().intValue();
        Map map = (Map) parseResult.getSecond();
        Map result = decide.result;
        Object obj = result != null ? result.get("result_stashed_states") : null;
        // result_stashed_states is used only when it is a Map; a missing or differently typed
        // value becomes an empty map, so nothing gets merged.
        Map map2 = (Map) (!(obj instanceof Map) ? null : obj);
        if (map2 == null) {
            map2 = new LinkedHashMap();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            int intValue2 = ((Number) entry.getValue()).intValue();
            // Businesses without a registered handler are skipped here but are still recorded in
            // bizStatusMap below.
            DowngradeBizHandler handler = LiveInnerFlowDowngradePipeline.bizHandlers.get(str);
            if (handler != null) {
                Integer num = (Integer) LiveInnerFlowDowngradePipeline.bizStatusMap.get(str);
                // A business absent from the old status map counts as status 0, so a new business
                // decided at 0 dispatches nothing.
                int intValue3 = num != null ? num.intValue() : 0;
                if (intValue2 != intValue3) {
                    TaskDispatcher.dispatch(new StrategyLoopTask(str, handler, intValue2, intValue3));
                    LiveInnerFlowDowngradePipeline liveInnerFlowDowngradePipeline2 = LiveInnerFlowDowngradePipeline.INSTANCE;
                    if (LiveInnerFlowDowngradePipeline.isReportEnabled()) {
                        LiveInnerFlowDowngradePipeline.reportBizStatusChange(intValue3, intValue2, str);
                    }
                }
            }
        }
        LiveInnerFlowDowngradePipeline.applyLogSettings(map);
        // Session tracking and the event happen only while reporting is enabled and the level
        // actually changed.
        if (LiveInnerFlowDowngradePipeline.isReportEnabled()) {
            // The comparison needs the level from before this decision, which is why
            // paramsDowngradeLevel is overwritten only further down.
            int i = LiveInnerFlowDowngradePipeline.paramsDowngradeLevel;
            String ttmSceneKey = LiveInnerFlowDowngradePipeline.getDecisionConfig().getTtmSceneKey();
            if (intValue != i) {
                long currentTimeMillis = LiveInnerFlowDowngradePipeline.downgradeSessionStartTime != 0 ? System.currentTimeMillis() - LiveInnerFlowDowngradePipeline.downgradeSessionStartTime : 0L;
                String str2 = LiveInnerFlowDowngradePipeline.downgradeSessionId;
                if (str2 == null) {
                    str2 = "";
                }
                // Traced: 0 to 2 with no session opens session S and reports S without
                // pre_level_dur, because the duration was read before the start time was set; 2 to
                // 1 reports S with time since S opened; 1 to 0 clears the session yet still
                // reports S through the id saved before clearing.
                if (i == 0 && LiveInnerFlowDowngradePipeline.downgradeSessionId == null) {
                    LiveInnerFlowDowngradePipeline.downgradeSessionId = UuidUtil.randomUuid();
                    LiveInnerFlowDowngradePipeline.downgradeSessionStartTime = System.currentTimeMillis();
                } else if (intValue == 0) {
                    LiveInnerFlowDowngradePipeline.downgradeSessionId = null;
                    LiveInnerFlowDowngradePipeline.downgradeSessionStartTime = 0L;
                }
                String str3 = LiveInnerFlowDowngradePipeline.downgradeSessionId;
                String str4 = str3 != null ? str3 : str2;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("scene", "inner_room_downgrade_scene");
                linkedHashMap2.put("downgrade_session_id", str4);
                linkedHashMap2.put("pre_perf_level", String.valueOf(i));
                linkedHashMap2.put("post_perf_level", String.valueOf(intValue));
                linkedHashMap2.put("biz_status_map", GsonProtectorUtils.toJson(JsonUtils.getGson(), map));
                linkedHashMap2.put("report_type", "1");
                linkedHashMap2.put("source_strategy_key", ttmSceneKey);
                // perf_score is the average of the current score window, at most
                // perfScoreCacheSize values.
                linkedHashMap2.put("perf_score", String.valueOf(ListUtils.average(LiveInnerFlowDowngradePipeline.perfScores)));
                linkedHashMap2.put("fps", String.valueOf(LiveInnerFlowDowngradePipeline.readMetric("fps")));
                linkedHashMap2.put("cpu_speed", String.valueOf(LiveInnerFlowDowngradePipeline.readMetric("cpu_speed")));
                linkedHashMap2.put("cpu_rate", String.valueOf(LiveInnerFlowDowngradePipeline.readMetric("cpu_rate")));
                linkedHashMap2.put("temp", String.valueOf(LiveInnerFlowDowngradePipeline.readMetric("battery_temp")));
                linkedHashMap2.put("drop3_rate", String.valueOf(LiveInnerFlowDowngradePipeline.readMetric("drop3")));
                // pre_level_dur runs from session start rather than from the last level change,
                // and is left out when no session was open.
                if (currentTimeMillis > 0) {
                    linkedHashMap2.put("pre_level_dur", String.valueOf(currentTimeMillis));
                }
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_unify_downgrade_event");
                event.putAllParams(linkedHashMap2);
                event.startEvent();
                event.send();
            }
        }
        // The copy replaces the old map only after handlers and the report have compared against
        // the old values.
        LiveInnerFlowDowngradePipeline.bizStatusMap = new LinkedHashMap(map);
        LiveInnerFlowDowngradePipeline.paramsDowngradeLevel = intValue;
        // Returned stashed states are merged key by key, so keys not returned keep their earlier
        // values.
        for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            Object key = entry2.getKey();
            Object value = entry2.getValue();
            Map map3 = LiveInnerFlowDowngradePipeline.stashedStates;
            map3.put(key, value);
        }
        TraceLogger.end("LiveInnerFlowDowngradePipeline@6461.triggerStrategyLoop$1");
    }
}
