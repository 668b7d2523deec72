/*
 * Forwards each error to the SubOnlyTopicFailHandler captured at construction, with begin and end
 * trace marks around that single delegated call, and no other handling.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceNewPostTopicsErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SpaceNewPostTopicsErrorConsumer(SubOnlyTopicFailHandler subOnlyTopicFailHandler) {
        this.onError = subOnlyTopicFailHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceNewPostVM@445a.fetchTopics$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceNewPostVM@445a.fetchTopics$2");
    }
}
