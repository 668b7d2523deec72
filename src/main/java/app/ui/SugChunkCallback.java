/*
 * Continuation run when the task for a chunked suggestion request finishes. It reads the task
 * result as an ObservableRequest stream and subscribes a ChunkStreamListener, which receives this
 * callback and with it the session, keyword, search parameters, holder and request. When no stream
 * is present, it completes the holder with a null response instead.
 */
package app.ui;

public final class SugChunkCallback implements TaskContinuation {
    public final SugRequestPresenter session;
    public final String keyword;
    public final SearchParam2 searchParam;
    public final SugResponseHolder holder;
    public final SugRequest request;

    public SugChunkCallback(SugRequestPresenter session, String keyword,
                            SearchParam2 searchParam, SugResponseHolder holder,
                            SugRequest request) {
        this.session = session;
        this.keyword = keyword;
        this.searchParam = searchParam;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final Object then(Task6 task) {
        TraceSection.begin("SearchSugPresenter@ac4.fetchSugByChunk$1");
        ObservableRequest stream = (ObservableRequest) task.getResult();
        if (stream != null) {
            stream.subscribe(new ChunkStreamListener(this));
        } else if (holder.tryComplete(null)) {
            request.monitor.recordFailure("stream is null");
        }
        TraceSection.end("SearchSugPresenter@ac4.fetchSugByChunk$1");
        return null;
    }
}
