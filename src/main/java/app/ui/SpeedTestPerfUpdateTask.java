/*
 * Runs as a Kotlin coroutine lambda that scores device performance for a speed test adapter. It
 * then passes the result to the adapter's strategy manager. invokeSuspend gets an interaction
 * controller from the adapter's data channel and uses it as a PerfMetricCollector. It builds
 * GearAdaptiveMetrics and copies the duration, score, battery temperature, device score and record
 * score into an AdaptiveGearPerfFeature. Two separate settings each choose the overall or the base
 * score item: one for the score, one for the temperature. The body never suspends, and it returns
 * Unit early when there is no channel, collector, reporter or metrics.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService;
import com.bytedance.android.livesdk.performance.BroadcastPerfScoreSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.preview.speedtest.LiveSpeedTestAdapter$updateAdaptiveGearPerfInfo$1", f = "LiveSpeedTestAdapter.kt", l = {}, m = "invokeSuspend")
public final class SpeedTestPerfUpdateTask extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Each copy made by create shares this adapter. Each run reads the adapter's dataChannel and
    // strategyManager.
    public final SpeedTestAdapter adapter;

    @Override
    public final Object invokeSuspend(Object result) {
        // Every path that returns normally reaches the matching end call below.
        TraceLogger.begin("LiveSpeedTestAdapter@58e5.updateAdaptiveGearPerfInfo$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // The box stays empty without a data channel, which skips all scoring.
        ValueBox objectRef = new ValueBox();
        DataChannel dataChannel = this.adapter.dataChannel;
        if (dataChannel != null) {
            objectRef.element = LiveServiceLocator.getService(IRoomFunctionService.class).getInteractionController(dataChannel);
        }
        // start and then flush run on the controller, in that order, before the score is built.
        PerfMetricCollector perfMetricCollector = (PerfMetricCollector) objectRef.element;
        if (perfMetricCollector != null) {
            SpeedTestAdapter speedTestAdapter = this.adapter;
            perfMetricCollector.start();
            perfMetricCollector.flush();
            // The reporter is only tested for null here.
            if (LiveServiceLocator.getService(IPerformanceService.class).getReporter() != null) {
                GearAdaptiveMetrics gearAdaptiveMetrics = PerfMetricsHelper.buildScore(perfMetricCollector);
                if (gearAdaptiveMetrics != null) {
                    // Any Throwable from building or sending the feature is caught without
                    // logging, so the task still returns Unit.
                    try {
                        AdaptiveGearPerfFeature adaptiveGearPerfFeature = new AdaptiveGearPerfFeature();
                        int cores = ProcessorCounter.cores(HostContextUtils.getHostContext());
                        // For example, a duration of 6000 on 6 cores gives 1000.
                        adaptiveGearPerfFeature.durationMs = gearAdaptiveMetrics.durationMs / cores;
                        // Overall score when the setting is on, base score otherwise. The int cast
                        // drops any fraction, and a missing item gives 0.
                        if (BroadcastPerfScoreSetting.enableSpeedTestOverallScore()) {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            PerfScoreItem scoreItem = perfScore != null ? perfScore.overallScore : null;
                            adaptiveGearPerfFeature.perfScore = scoreItem != null ? (int) scoreItem.score : 0;
                        } else {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            PerfScoreItem scoreItem = perfScore != null ? perfScore.baseScore : null;
                            adaptiveGearPerfFeature.perfScore = scoreItem != null ? (int) scoreItem.score : 0;
                        }
                        // This setting is separate from the score setting, so the temperature can
                        // come from a different item than the score. A missing item, sample map or
                        // battery_temp entry gives 0.0.
                        if (BroadcastPerfScoreSetting.enableSpeedTestThermalScore()) {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            PerfScoreItem scoreItem = perfScore != null ? perfScore.overallScore : null;
                            Map<String, VolumeScore> map = scoreItem != null ? scoreItem.samples : null;
                            VolumeScore volumeScore = map != null ? map.get("battery_temp") : null;
                            adaptiveGearPerfFeature.batteryTemp = volumeScore != null ? volumeScore.temperature : 0.0f;
                        } else {
                            PerfScore perfScore = gearAdaptiveMetrics.scoreResult;
                            PerfScoreItem scoreItem = perfScore != null ? perfScore.baseScore : null;
                            Map<String, VolumeScore> map = scoreItem != null ? scoreItem.samples : null;
                            VolumeScore volumeScore = map != null ? map.get("battery_temp") : null;
                            adaptiveGearPerfFeature.batteryTemp = volumeScore != null ? volumeScore.temperature : 0.0f;
                        }
                        Float deviceScore = gearAdaptiveMetrics.deviceScore;
                        // -1.0 marks a missing device score or record score. No cached overrides
                        // apply on this path.
                        adaptiveGearPerfFeature.deviceScore = deviceScore != null ? deviceScore.floatValue() : -1.0f;
                        Float recordScore = gearAdaptiveMetrics.recordScore;
                        adaptiveGearPerfFeature.recordScore = recordScore != null ? recordScore.floatValue() : -1.0f;
                        LiveLogger.info("LiveSpeedTestAdapter", StringBuilderOpt.release(StringBuilderOpt.get().append("updateAdaptiveGearPerfInfo dispatchPerfData: ").append(adaptiveGearPerfFeature)));
                        // Without a strategy manager, the feature is only logged.
                        SpeedTestManager speedTestManager = speedTestAdapter.strategyManager;
                        if (speedTestManager != null) {
                            speedTestManager.setNetworkListener(adaptiveGearPerfFeature);
                        }
                    } catch (Throwable e) {
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveSpeedTestAdapter@58e5.updateAdaptiveGearPerfInfo$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        // Each call creates a fresh instance and runs it at once, with Unit as the resumed value.
        return ((SpeedTestPerfUpdateTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SpeedTestPerfUpdateTask(SpeedTestAdapter speedTestAdapter, Continuation<? super SpeedTestPerfUpdateTask> continuation) {
        // The arity of 2 matches Function2.
        super(2, (Continuation) continuation);
        this.adapter = speedTestAdapter;
    }

    // The scope argument is ignored. Only the adapter and the continuation carry over.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SpeedTestPerfUpdateTask(this.adapter, (Continuation) continuation);
    }
}
