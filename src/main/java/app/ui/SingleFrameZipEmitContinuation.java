/*
 * Holds the state a suspended emit call on the collector needs to resume. When resumed,
 * invokeSuspend saves the incoming result, flags the label, and calls fold.emit again with this
 * object as continuation. It hands back whatever emit returns, which may be the suspension marker.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

/* Continuation state for the frame collector's suspended emit call. */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.LocalVideoUploadFrameTask$createFramePackageNew$$inlined$fold$1",
        f = "LocalVideoUploadFrameTask.kt", l = 174, m = "emit")
public final class SingleFrameZipEmitContinuation extends SuspendContinuationImpl {

    public final AsyncTaskFlowCollector fold;
    public ValueBox flowCollector;
    public Object result;
    public int label;

    public SingleFrameZipEmitContinuation(AsyncTaskFlowCollector fold, TaskContinuation continuation) {
        super(continuation);
        this.fold = fold;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("LocalVideoUploadFrameTask@4ac4.createFramePackageNew$$inlined$fold$1$1");
        this.result = object;
        // The sign bit marks that emit is being re-entered with this saved state, not called
        // afresh.
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.fold.emit(null, this);
        TraceLogger.end("LocalVideoUploadFrameTask@4ac4.createFramePackageNew$$inlined$fold$1$1");
        return object2;
    }
}
