/*
 * Continuation that re-enters the import service's run, passing itself so the suspended run can
 * resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.task.StripMusicDataTask", f = "StripMusicDataTask.kt", l = 41, m = "run")
public final class StripMusicDataContinuation extends SuspendContinuationImpl {
    /**
     * Keeps the value this continuation was resumed with.
     */
    public Object result;
    public int label;
    public final ImportService task;

    public StripMusicDataContinuation(ImportService importService, Continuation<? super StripMusicDataContinuation> continuation) {
        super(continuation);
        this.task = importService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StripMusicDataTask@65b.run$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The run call sits between trace begin and end markers, and its result or suspension
        // marker is returned unchanged.
        Object run = this.task.run(this);
        TraceLogger.end("StripMusicDataTask@65b.run$1");
        return run;
    }
}
