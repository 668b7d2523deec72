/*
 * Records named, timestamped stages per scene key and, when a scene is finished, turns them into
 * one analytics event per registered MonitorConfig2. Callers register configs for a key, open a
 * fresh stage list with startScene (optionally launching a countdown job), add stages with
 * recordStage, and end with finishScene, which cancels the job, drains the list and reports. All
 * state sits in static maps keyed by the scene key and shared by every caller. Stages recorded for
 * a key with no open scene are dropped.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StageTimingTracker {
    public static final StageTimingTracker INSTANCE = new StageTimingTracker();
    /**
     * Open scenes: a key is present from startScene until finishScene removes it.
     */
    public static final Map<String, List<StageEvent>> stageEvents = new LinkedHashMap<>();
    /**
     * Configs persist across scenes; finishScene reads them but never removes them.
     */
    public static final Map<String, Set<MonitorConfig2>> monitorConfigs = new LinkedHashMap<>();
    public static final Map<String, Job> jobs = new LinkedHashMap<>();
    public static final ScopeHolder scope;

    static {
        // Read only for its side effect of initializing the dispatcher registry.
        DispatcherHandle dispatcher = DispatcherRegistry.DEFAULT;
        // Countdown jobs launched by startScene run in this scope on the IO dispatcher.
        scope = CoroutineScopeFactory2.newScope(IoDispatcher.INSTANCE);
    }

    /**
     * Adds configs to the key's insertion-ordered set, creating it on first use; repeated calls
     * accumulate, equal configs are kept once, and finishScene reports in registration order.
     */
    public static void registerConfigs(String str, MonitorConfig2... monitorConfig2Arr) {
        if (StageTimingTracker.monitorConfigs.get(str) == null) {
            StageTimingTracker.monitorConfigs.put(str, new LinkedHashSet());
        }
        Set<MonitorConfig2> setMutableList = StageTimingTracker.monitorConfigs.get(str);
        if (setMutableList == null) {
            return;
        }
        ListUtils14.addAll(setMutableList, monitorConfig2Arr);
    }

    public static void startScene(Long enterTime, String key) {
        // Restarting an open key finishes it first, so its old stages are reported before the list
        // is reset.
        if (StageTimingTracker.stageEvents.get(key) != null) {
            finishScene(key);
        }
        StageTimingTracker.stageEvents.put(key, new ArrayList());
        // With a null enterTime, no countdown job is launched for this scene.
        if (enterTime != null) {
            long longValue = enterTime;
            StageTimingTracker.jobs.put(key, CoroutineLauncher6.launch(StageTimingTracker.scope, null, null, new MonitorCountDownStart(longValue, key, null), 3));
        }
    }

    public static void recordStage(StageTimingTracker tracker, String key, String event) {
        // Stamped with the current wall-clock time and no extras.
        StageEvent stageEvent = new StageEvent(System.currentTimeMillis(), event, null);
        List<StageEvent> list = StageTimingTracker.stageEvents.get(key);
        if (list != null) {
            list.add(stageEvent);
        }
    }

    public static void finishScene(String key) {
        Job job = StageTimingTracker.jobs.get(key);
        if (job != null) {
            job.cancel(null);
        }
        StageTimingTracker.jobs.remove(key);
        List<StageEvent> list = StageTimingTracker.stageEvents.remove(key);

        // With no open scene, e.g. on a repeated finishScene, nothing is reported.
        if (list == null)
            return;
        Set<MonitorConfig2> set = StageTimingTracker.monitorConfigs.get(key);

        // Without registered configs, the recorded stages are discarded.
        if (set == null)
            return;
        Iterator<MonitorConfig2> it = set.iterator();
        while (it.hasNext()) {
            MonitorConfig2 config = it.next();
            HashMap params = new LinkedHashMap();

            String eventName = config.subTask;
            List<String> stages = config.stages;
            DurationMode durationMode = config.mode;
            // Keeps only events whose name is one of the config's stages, in recording order,
            // repeats included.
            Iterable events = list;
            ArrayList sortedList = new ArrayList();
            for (Object item : events) {
                if (stages.contains(((StageEvent) item).name)) {
                    sortedList.add(item);
                }
            }

            // With no matching events, the event is still sent below with empty params.
            if (!sortedList.isEmpty()) {
                StageEvent firstEvent = (StageEvent) ListProtector.get(sortedList, 0);
                // missing_stages is added only when fewer matching events than configured stages
                // were recorded; stages a,b,c with events a,b gives "c", but events a,a,b give
                // equal counts and no key.
                if (sortedList.size() < stages.size()) {
                    Iterable<String> stageNames = stages;
                    ArrayList missingStages = new ArrayList();
                    Iterator<String> stageIterator = stageNames.iterator();
                    while (stageIterator.hasNext()) {
                        String stageName = stageIterator.next();
                        Iterable<StageEvent> matchedEvents = sortedList;
                        List matchedNames = new ArrayList(CollectionUtils2.sizeOrDefault(matchedEvents, 10));
                        for (StageEvent matchedEvent : matchedEvents) {
                            matchedNames.add(matchedEvent.name);
                        }
                        if (!matchedNames.contains(stageName)) {
                            missingStages.add(stageName);
                        }
                    }
                    params.put("missing_stages", ListUtils17.joinToString(missingStages, ",", null, null, null, 62));
                }
                int i = 0;
                int size = sortedList.size();
                while (i < size) {
                    StageEvent current = (StageEvent) ListProtector.get(sortedList, i);
                    // Extras of each matched event are merged in order, later values overwriting
                    // earlier ones, before that event's own stage value is set.
                    Map<String, String> extras = current.extras;

                    if (extras != null) {
                        params.putAll(extras);
                    }
                    if (i == 0) {
                        // The first matched stage is always reported as "0".
                        params.put(current.name, "0");
                    } else {
                        if (i == sortedList.size() - 1) {
                            // Set only at the last event when there are at least two, as last time
                            // minus first time; a single event yields no duration_ms.
                            params.put("duration_ms", String.valueOf(current.timeMillis - firstEvent.timeMillis));
                        }

                        long j;
                        // Example: a at 1000, b at 1300 and c at 1800 give b=300 and c=500 from
                        // previous, or b=300 and c=800 from start, with duration_ms 800 either
                        // way.
                        switch (durationMode) {
                            case DURATION_FROM_PREVIOUS:
                                j = current.timeMillis - ((StageEvent) ListProtector.get(sortedList, i - 1)).timeMillis;
                                break;
                            case DURATION_FROM_START:
                                j = current.timeMillis - firstEvent.timeMillis;
                                break;
                            default:
                                throw new MissingBranchException();
                        }
                        // A stage name already in params, from an earlier repeat or an extras key,
                        // keeps its first value.
                        if (!params.containsKey(current.name)) {
                            params.put(current.name, String.valueOf(j));
                        }
                    }
                    i++;
                }
            }
            // Sent once per config, with the config's subTask as the event name.
            EventTracker43.trackEventAll(eventName, params);
        }
    }
}
