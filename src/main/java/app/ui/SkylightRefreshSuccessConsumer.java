/*
 * Stateless success handler that stores refreshed skylight blocks in the preload cache inside a
 * trace section. Its tag matches the error consumer's except for the suffix.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;

public final class SkylightRefreshSuccessConsumer<T> implements ValueConsumer {
    public static final SkylightRefreshSuccessConsumer INSTANCE = new SkylightRefreshSuccessConsumer<>();

    public SkylightRefreshSuccessConsumer() {
    }

    @Override
    public final void accept(Object skylightBlocks) {
        TraceLogger.begin("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$2");
        // The argument must be SkylightBlocks; any other type throws ClassCastException before the
        // cache is updated and before the section closes.
        SkylightPreloadCache.cacheSkylightBlocks((SkylightBlocks) skylightBlocks);
        TraceLogger.end("BaseSeriesSkyLightVM@3e10.handleRefreshWhenSkylight$2");
    }
}
