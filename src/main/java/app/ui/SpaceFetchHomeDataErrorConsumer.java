/*
 * Relays each error to the FeedLoadFailureFallbackHandler held in onError, a Function1 from
 * Throwable to Unit, writing a trace mark before the call and another after it returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceFetchHomeDataErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SpaceFetchHomeDataErrorConsumer(FeedLoadFailureFallbackHandler feedLoadFailureFallbackHandler) {
        this.onError = feedLoadFailureFallbackHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.fetchHomeData$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@e7dc.fetchHomeData$2");
    }
}
