/*
 * Runs one adaptive-strategy session. The constructor reports config problems, builds the
 * StrategyCenter2 and AdaptiveStatsCollector, and shares the handler with the collector.
 * reportEvent tags the collector's status event with an event name, builds the stats map and hands
 * it to the strategy center. It runs inline when there is no handler or on the main looper thread,
 * and otherwise posts to the handler. scheduleRefresh reports a timer event and posts a delayed
 * RefreshRunnable, both gated on the running flag.
 */
package app.ui;

import Y.RefreshRunnable;
import Y.StrategyRunnable;
import Y.TaskRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.media.ttlhadaptive.TTLHAdaptiveConfig;
import com.bytedance.android.livesdk.media.ttlhadaptive.engine.StrategyNodeConfig;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class StrategyHolder {
    public final CommandCenter commandCenter;
    /**
     * Counts reports whose stats map held only the timestamp entry.
     */
    public int emptyReportCount;
    public boolean enabled;
    public final TTLHAdaptiveConfig config;
    public final StrategyCenter2 strategyCenter;
    public int errorState;
    public StrategyRunnable strategyRunnable;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AdaptiveStatsCollector statsCollector;
    public PthreadTimer refreshTimer;
    public Map<String, String> tags;
    public Handler handler;

    public final void scheduleRefresh(int refreshSeconds) {
        // running is checked again after reportEvent, so a stop during that call also cancels the
        // next refresh.
        if (!this.running.get()) {
            return;
        }
        reportEvent("timer");
        if (!this.running.get()) {
            return;
        }
        // Seconds become milliseconds, e.g. 5 gives a 5000 ms delay; the int product overflows for
        // values above about 2,147,483 seconds.
        ViewUtils2.postToHandlerDelayed(refreshSeconds * 1000, this.handler, new RefreshRunnable(refreshSeconds, this, 13));
    }

    public final void reportEvent(String str) {
        Handler handler = this.handler;
        // Work runs inline only with no handler or when the handler's looper thread is the main
        // looper thread. Other callers hop onto the handler, so the collector and strategy center
        // are driven from the handler's side.
        if (handler == null || handler.getLooper().getThread() == ViewUtils2.getMainLooperThread()) {
            StatusEvent4 currentEvent = this.statsCollector.resolutionFeature;
            StatusEvent4 statusEvent4 = new StatusEvent4();
            statusEvent4.eventType = str;
            this.statsCollector.applyFeatureChange(currentEvent, statusEvent4);
            Map<String, Object> buildStatsMap = this.statsCollector.buildStatsMap();
            // A size of 1 or less means only the timestamp was written; the map is still passed
            // on.
            if (buildStatsMap.size() <= 1) {
                this.emptyReportCount++;
            }
            this.strategyCenter.handleEvent(buildStatsMap);
        } else if ("generate_linkmic_video_params".equals(str)) {
            // Posted at the front of the queue so it runs before tasks already waiting.
            ViewUtils2.postToHandlerAtFrontOfQueue(this.handler, new TaskRunnable(this, str, 26));
        } else if ("encode_params_adaptive_strategy".equals(str)) {
            // Pending copies are removed first, so repeated requests collapse into one queued
            // strategyRunnable.
            this.handler.removeCallbacks(this.strategyRunnable);
            ViewUtils2.postToHandler(this.handler, this.strategyRunnable);
        } else {
            ViewUtils2.postToHandler(this.handler, new TaskRunnable(this, str, 27));
        }
    }

    public StrategyHolder(TTLHAdaptiveConfig ttlhAdaptiveConfig, RoomInfoAppender roomInfoAppender, Handler handler) {
        this.tags = new HashMap();
        // Stored on a shared singleton, so each new holder replaces the appender for every user of
        // AdaptiveHub.INSTANCE.
        AdaptiveHub.INSTANCE.roomInfoAppender = roomInfoAppender;
        this.handler = handler;
        this.config = ttlhAdaptiveConfig;
        Map<String, StrategyNodeConfig> map = this.config.strategyGraph;
        // Failures while building or sending this report are swallowed, so construction always
        // continues.
        if (map == null || map.isEmpty()) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("process", "config_initialize");
                jSONObject.put("success", 0);
                jSONObject.put("method_name", "TTLHAdaptive");
                EventReporter11.reportQuick(jSONObject);
            } catch (Exception unused) {
            }
        }
        this.strategyCenter = new StrategyCenter2(ttlhAdaptiveConfig.strategySettingConfig, ttlhAdaptiveConfig.strategyGraph, ttlhAdaptiveConfig.appCtx, ttlhAdaptiveConfig.extraConfig);
        if (!this.strategyCenter.enabled) {
            // Set when the strategy center reports itself disabled; the holder is still fully
            // built.
            this.errorState = 2;
        }
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("api", "TTLHAdaptiveInit");
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("api", "ttlh_adaptive_init");
            // If both inputs are null, the second put replaces the first, leaving
            // adaptive_base_config as the reported name.
            if (ttlhAdaptiveConfig.strategyGraph == null) {
                jSONObject2.put("null_param_name", "strategies_dependency_graph");
            }
            if (ttlhAdaptiveConfig.strategySettingConfig == null) {
                jSONObject2.put("null_param_name", "adaptive_base_config");
            }
            jSONObject3.put("init_status", 1);
            EventReporter11.report(jSONObject2);
        } catch (Exception unused2) {
        }
        this.commandCenter = new CommandCenter();
        this.statsCollector = new AdaptiveStatsCollector();
        this.statsCollector.mainHandler = handler;
    }
}
