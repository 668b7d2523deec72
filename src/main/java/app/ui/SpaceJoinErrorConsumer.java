/*
 * Wraps a JoinSubSpaceFailHandler and, on each accept, calls it with the received object between a
 * begin and an end trace mark.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceJoinErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SpaceJoinErrorConsumer(JoinSubSpaceFailHandler joinSubSpaceFailHandler) {
        this.onError = joinSubSpaceFailHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.joinSpace$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@e7dc.joinSpace$2");
    }
}
