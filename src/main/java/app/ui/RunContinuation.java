/*
 * Continuation frame for the task's run suspension. It keeps the TaskInput between suspensions,
 * and on each resume it re-enters runTask with this frame, inside a TraceLogger begin/end pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {152, 155, 157}, m = "run")
public final class RunContinuation extends SuspendContinuationImpl {
    // The task input is kept here between suspensions, because the resumed runTask receives null
    // for it.
    public TaskInput input;
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public RunContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super RunContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.run$1");
        this.result = $result;
        // The sign bit marks a resume, so runTask continues from the saved state instead of
        // starting over.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.runTask(null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.run$1");
        return outcome;
    }
}
