/*
 * A consumer that handles one response of a chunked slash request. Inside a trace span, it treats
 * the response body as an ObservableRequest and subscribes a SlashPageObserver to it. The observer
 * gets the shared page holder, the emitter, the repository and the start time, along with the
 * response itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashPage;

public final class SlashChunkCallback<T> implements Consumer2 {
    public final ValueBox<SlashPage> pageHolder;
    public final ResultEmitter<SlashApiResponse> emitter;
    public final SlashRequestRepository repository;
    public final long startTime;

    public SlashChunkCallback(ValueBox holder, SourceEmitter sourceEmitter, SlashRequestRepository repo, long time) {
        this.pageHolder = holder;
        this.emitter = sourceEmitter;
        this.repository = repo;
        this.startTime = time;
    }

    @Override
    public final void accept(Object value) {
        LifecycleTraceLogger.begin("PoiDetailSlashApiRequest@17b.requestSlashByChunk$1$1");
        // A value that is not an ApiResponse, or a body that is not an ObservableRequest, throws
        // ClassCastException before the span is closed.
        ApiResponse response = (ApiResponse) value;
        ((ObservableRequest) response.body).subscribe(
                new SlashPageObserver(this.pageHolder, this.emitter, response, this.repository, this.startTime)
        );
        LifecycleTraceLogger.end("PoiDetailSlashApiRequest@17b.requestSlashByChunk$1$1");
    }
}
