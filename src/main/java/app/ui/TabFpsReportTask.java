/*
 * Assembles one JSON performance report from TabSceneTracer's recorded scene timings and posts it
 * to the main handler inside a TabColdBootReportTask. It layers scene durations, per-metric
 * durations, tab layout fields from TabReportBuilder when an activity is found, and a
 * total_duration sum.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class TabFpsReportTask extends _0mlQ implements Function0<Unit> {
    public TabFpsReportTask() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        try {
            ScenePageHost[] pageHosts = ActivityStack2.getActivityHolders();
            _18rC activity = null;
            // Only the first host whose host is an ItemMarker is used; the loop stops there even
            // if its fragment is null, leaving activity null and skipping the tab fields.
            for (ScenePageHost scenePageHost : pageHosts) {
                if (!(scenePageHost.host instanceof ItemMarker)) {
                    continue;
                }
                Fragment fragment = scenePageHost.getFragment();
                if (fragment != null) {
                    activity = fragment.getActivity();
                }
                break;
            }
            // The JSON starts as a copy of sceneDurations, and a TabMetric with the same name
            // overwrites that entry.
            JSONObject jSONObject = new JSONObject(TabSceneTracer.sceneDurations);
            for (TabMetric tabMetric : TabSceneTracer.sceneStartTimes) {
                jSONObject.put(tabMetric.name, tabMetric.duration);
            }
            if (activity != null) {
                for (Map.Entry entry : (Set<Map.Entry>) TabReportBuilder.buildTabReportParams(activity).entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
            Iterator<String> sceneNames = TabSceneTracer.sceneNames.iterator();
            long totalDuration = 0L;
            // Names missing from sceneDurations count as 0; e.g. sceneNames [a, b] with durations
            // {a=30} give total_duration 30.
            while (sceneNames.hasNext()) {
                Long duration = TabSceneTracer.sceneDurations.get(sceneNames.next());
                totalDuration += duration != null ? duration.longValue() : 0L;
            }
            jSONObject.put("total_duration", totalDuration);
            ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), new TabColdBootReportTask(jSONObject));
        } catch (Exception e) {
            // Reporting is best effort; failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
