/*
 * Continuation run when the task for a fast chunked suggestion request finishes. It subscribes a
 * FastChunkStreamListener to the resulting stream, passing itself so the listener can reach the
 * session, keyword, parameters, holder, request and a completed flag. With no stream it completes
 * the holder with null and records a failure.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SugFastChunkCallback implements TaskContinuation {
    public final SearchParam2 searchParam;
    public final SugRequestPresenter session;
    public final String keyword;
    /**
     * Flag supplied by the caller and passed on to the listener; it is a separate object from the
     * holder's own completed flag.
     */
    public final AtomicBoolean completed;
    public final SugResponseHolder holder;
    public final SugRequest request;

    public SugFastChunkCallback(SearchParam2 searchParam, SugResponseHolder holder, SugRequest request,
                                SugRequestPresenter session, String keyword,
                                AtomicBoolean completed) {
        this.session = session;
        this.keyword = keyword;
        this.searchParam = searchParam;
        this.completed = completed;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final Object then(Task6 task) {
        TraceSection.begin("SearchSugPresenter@ac4.fetchSugByFastChunk$1");
        ObservableRequest stream = (ObservableRequest) task.getResult();
        if (stream != null) {
            stream.subscribe(new FastChunkStreamListener(this));
        } else if (holder.tryComplete(null)) {
            request.monitor.recordFailure("stream is null");
        }
        TraceSection.end("SearchSugPresenter@ac4.fetchSugByFastChunk$1");
        return null;
    }
}
