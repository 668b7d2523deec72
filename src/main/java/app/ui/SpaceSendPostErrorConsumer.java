/*
 * Delegates each error to a FeedErrorRetryHandler held in onError; the handler runs between begin
 * and end trace marks that share one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceSendPostErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SpaceSendPostErrorConsumer(FeedErrorRetryHandler feedErrorRetryHandler) {
        this.onError = feedErrorRetryHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.senPost$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@e7dc.senPost$2");
    }
}
