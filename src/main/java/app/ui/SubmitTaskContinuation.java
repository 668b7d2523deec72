/*
 * Continuation state for DownloadHelper.submitDownloadTask. invokeSuspend saves the resumed value
 * in input, marks labelIndex with its sign bit and calls submitDownloadTask again with five nulls
 * and itself as the continuation, returning that call's result unchanged. The data and task fields
 * are not touched here.
 */
package app.ui;

import com.ss.android.ugc.aweme.downloader.DownloadTaskImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.downloader.DownloadHelper", f = "DownloadHelper.kt", l = {19}, m = "submitDownloadTask")
public final class SubmitTaskContinuation extends SuspendContinuationImpl {
    public final DownloadHelper this$0;
    public Object data;
    public DownloadTaskImpl task;
    public Object input;
    public int labelIndex;

    public SubmitTaskContinuation(DownloadHelper downloadHelper, CoroutineContinuation<? super SubmitTaskContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = downloadHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DownloadHelper@e65.submitDownloadTask$1");
        this.input = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        Object submitResult = this.this$0.submitDownloadTask(null, null, null, null, null, this);
        TraceLogger.end("DownloadHelper@e65.submitDownloadTask$1");
        return submitResult;
    }
}
