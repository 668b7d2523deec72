/*
 * Continuation for SafeFrameUploadTaskWrapper.run. On resume it keeps the delivered value, flags
 * the label and calls run again with itself, so run continues after its one suspension point.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.backgroundtask.SafeFrameUploadTaskWrapper", f = "AutoPickFrameUploadBackgroundTask.kt", l = {118}, m = "run")
public final class SafeFrameUploadRunContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SafeFrameUploadTaskWrapper wrapper;

    public SafeFrameUploadRunContinuation(SafeFrameUploadTaskWrapper safeWrapper, Continuation<? super SafeFrameUploadRunContinuation> continuation) {
        super(continuation);
        this.wrapper = safeWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeFrameUploadTaskWrapper@156.run$1");
        this.result = obj;
        // The sign bit tells run that it is being resumed, so it reuses this continuation instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because run reads its saved state from this continuation.
        Object value = wrapper.run(null, this);
        TraceLogger.end("SafeFrameUploadTaskWrapper@156.run$1");
        return value;
    }
}
