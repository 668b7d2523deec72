/*
 * Callable that fetches skylight blocks from SeriesFeedLoader2 inside a named trace section, and
 * always returns a non-null SkylightBlocks.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class SkylightFetcher2<V> implements Callable {
    public static final SkylightFetcher2 INSTANCE = new SkylightFetcher2();

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Begin and end use the same label, so the trace section covers exactly the fetch.
        TraceLogger.begin("DramaTopTabMainFragment@108d.updateSkylight$1");
        SkylightBlocks blocks = SeriesFeedLoader2.getSkylightBlocks(true);
        if (blocks == null) {
            // A missing result becomes an empty SkylightBlocks built with null, so callers never
            // receive null.
            blocks = new SkylightBlocks(null);
        }
        TraceLogger.end("DramaTopTabMainFragment@108d.updateSkylight$1");
        return blocks;
    }
}
