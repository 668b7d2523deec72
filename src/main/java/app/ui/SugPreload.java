/*
 * Process-wide store for first-suggestion preload data and its performance timings, keyed by
 * process id in static ConcurrentHashMaps. updatePerf creates the perf record for an id on first
 * use and lets a caller mutate it. hasPreload checks whether that record has a sugStart. report
 * removes the record and hands it to SugPerfReporter on the IO dispatcher, so each record is
 * logged at most once.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SugPreload {

    public static final SugPreload INSTANCE = new SugPreload();

    public static final ConcurrentHashMap<String, TakoSug> sugMap = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, TakoFirstSugPerfData> perfMap = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Function1<TakoSug, Unit>> callbacks = new ConcurrentHashMap<>();

    public static boolean hasPreload(String processId) {
        // perf is the record for processId, or null when processId is null or has no entry.
        TakoFirstSugPerfData perf = ListUtils.firstOrNull(
                CollectionUtils.listOfNotNull(processId != null ? perfMap.get(processId) : null));
        // Debug message only; the result is unused.
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("hasSugPerf: ").append(perf != null));
        // Having a record is not enough: its sugStart must also be set, for example by an action
        // passed to updatePerf.
        return perf != null && perf.sugStart != null;
    }

    public static void updatePerf(String processId, Function1 action) {
        // Null or empty ids are ignored and the action does not run for them.
        if (processId != null && processId.length() != 0) {
            ConcurrentHashMap<String, TakoFirstSugPerfData> map = perfMap;
            TakoFirstSugPerfData perf = map.get(processId);
            if (perf == null) {
                perf = new TakoFirstSugPerfData(0);
                // putIfAbsent settles a race on first use: if another thread stored a record
                // first, that record is used, so racing callers for one id mutate the same object.
                TakoFirstSugPerfData existing = map.putIfAbsent(processId, perf);
                if (existing != null) {
                    perf = existing;
                }
            }

            action.invoke(perf);
        }
    }

    public static void report(String processId) {
        if (processId != null) {
            // remove makes report one-shot per record: a second call for the same id finds nothing
            // and logs nothing until updatePerf creates a new record.
            TakoFirstSugPerfData perf = perfMap.remove(processId);
            if (perf != null) {
                // The record is logged in a new coroutine on the IO dispatcher, so report returns
                // without waiting for the event to be built or sent.
                CoroutineLauncher.launch(CoroutineScopeFactory.scopeOf(CoroutineDispatchers.ioDispatcher), null, null,
                        new SugPerfReporter(perf, null), 3);
            }
        }
    }
}
