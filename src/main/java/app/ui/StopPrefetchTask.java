/*
 * A stateless Callable that stops all prefetching inside a named trace section and returns Unit,
 * so its shared INSTANCE may be reused.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StopPrefetchTask<V> implements Callable {

    public static final StopPrefetchTask INSTANCE = new StopPrefetchTask<>();

    @Override
    public final Object call() {
        TraceSection.begin("PreMemWebManager@818c.stopPrefetching$1");
        PrefetchController.stopAll();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PreMemWebManager@818c.stopPrefetching$1");
        return unit;
    }
}
