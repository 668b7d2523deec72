/*
 * Calls the stored SubOnlyTopicErrorHandler with every error it accepts, using a raw Function1
 * invoke framed by paired begin and end trace marks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceNewPostTopicsFailConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SpaceNewPostTopicsFailConsumer(SubOnlyTopicErrorHandler subOnlyTopicErrorHandler) {
        this.onError = subOnlyTopicErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceNewPostVM@270e.fetchTopics$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceNewPostVM@270e.fetchTopics$2");
    }
}
