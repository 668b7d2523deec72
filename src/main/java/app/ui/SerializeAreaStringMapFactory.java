/*
 * Callable singleton that hands out a new empty ConcurrentHashMap on each call, inside a named
 * trace section. Maps are never reused across calls, because INSTANCE stores none.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class SerializeAreaStringMapFactory<V> implements Callable {
    public static final SerializeAreaStringMapFactory INSTANCE = new SerializeAreaStringMapFactory<>();

    @Override
    public final Object call() {
        ConcurrentHashMap concurrentHashMap;
        TraceTest.beginSection("InteractAreaMobParamManager@d5cb.getSerializeAreaStringInternal$records$1");
        concurrentHashMap = new ConcurrentHashMap<>();
        TraceTest.endSection("InteractAreaMobParamManager@d5cb.getSerializeAreaStringInternal$records$1");
        return concurrentHashMap;
    }
}
