/*
 * Callable singleton that returns a new empty ArrayList on every call, inside a named trace
 * section. Callers each get their own list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SoftLinkMusicListFactory<V> implements Callable {
    public static final SoftLinkMusicListFactory INSTANCE = new SoftLinkMusicListFactory<>();

    @Override
    public final Object call() {
        ArrayList arrayList;
        TraceTest.beginSection("RecommendMusicApiKt@4c9e.getSoftLinkMusic$3");
        arrayList = new ArrayList<>();
        TraceTest.endSection("RecommendMusicApiKt@4c9e.getSoftLinkMusic$3");
        return arrayList;
    }
}
