/*
 * Forwards a failed feed page load to the stored LoadCompletionCallback, passing the received
 * object as its Throwable argument, between a matching pair of trace begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedPageErrorConsumerAlt<T> implements Consumer2 {
    public final Function1<Throwable, Unit> $onError;

    public SubSpaceFeedPageErrorConsumerAlt(LoadCompletionCallback loadCompletionCallback) {
        this.$onError = loadCompletionCallback;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedListManager@2d48.loadNextPage$2");
        ((Function1) this.$onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedListManager@2d48.loadNextPage$2");
    }
}
