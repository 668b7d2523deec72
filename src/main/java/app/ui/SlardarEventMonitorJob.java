/*
 * Coroutine body that turns a location event into a monitor report. It looks up the event's config
 * from the same settings map LocationEventTracker checked, then samples by the config's rate. Each
 * field of the event JSON goes into a category object, a metric object, both or neither, according
 * to the config's lists. The two objects are reported under the config's event name. Any Throwable
 * while building or reporting is swallowed, and the job returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LocationSlardarEventMonitorSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import coroutines.SuspendTask;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.tracker.LocationEventTracker$monitorSlardarEvent$1",
        f = "LocationEventTracker.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SlardarEventMonitorJob extends SuspendBlock implements Function2 {
    public final String eventName;
    public final JSONObject data;

    // Splits the event's fields into categories and metrics as configured and reports them.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LocationEventTracker@d5ee.monitorSlardarEvent$1");
        CoroutineMarkers.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        String key = this.eventName;
        JSONObject json = this.data;
        LocationSlardarEventMonitorSettings.EventConfig config = (LocationSlardarEventMonitorSettings.EventConfig) ((Map) LocationSlardarEventMonitorSettings.eventConfigs.getValue()).get(key);
        // A config missing at this point, or a failed sample, skips the report entirely.
        if (config != null && SamplingUtils.shouldSample(config.getSampleRate())) {
            try {
                String monitorEventName = config.getEventName();
                JSONObject metricValues = new JSONObject();
                JSONObject categoryValues = new JSONObject();
                // A null JSON still reports, with both objects empty.
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String name = keys.next();
                            Object value = json.get(name);
                            List<String> categories = config.getCategories();
                            // A field named in both lists lands in both objects; fields named in
                            // neither are dropped.
                            if (categories != null && categories.contains(name)) {
                                categoryValues.put(name, value);
                            }

                            List<String> metrics = config.getMetrics();
                            if (metrics != null && metrics.contains(name)) {
                                metricValues.put(name, value);
                            }
                        }
                    }
                }

                // Reports even when no field matched, sending empty category and metric objects.
                MonitorReporter.reportEvent(monitorEventName, categoryValues, metricValues, null);
            } catch (Throwable ignored) {
            }
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LocationEventTracker@d5ee.monitorSlardarEvent$1");
        return unit;
    }

    @Override
    public final Resumable<Unit> create(Object value, Resumable<?> completion) {
        // Copies eventName and data into a new job bound to the given completion; the incoming
        // value is ignored.
        return (Resumable<Unit>) (Resumable) new SlardarEventMonitorJob(this.eventName, completion, this.data);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendTask) (Object) this.create(p1, (Resumable) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public SlardarEventMonitorJob(String eventName, Resumable completion, JSONObject data) {
        super(2, completion);
        this.eventName = eventName;
        this.data = data;
    }
}
