/*
 * Resume frame for server task detail handling in an AICreationServerProgressTask; a resume puts
 * the value in result, flags label and calls handleDetail again with this frame, all under a trace
 * section named for that method.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.aicreation.childtask.AICreationServerProgressTask", f = "AICreationServerProgressTask.kt", l = {241, 250, 265, 278, 279, 286}, m = "handleServerTaskDetail")
public final class TaskDetailContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AICreationServerProgressTask task;

    public TaskDetailContinuation(AICreationServerProgressTask aICreationServerProgressTask, Continuation<? super TaskDetailContinuation> continuation) {
        this.task = aICreationServerProgressTask;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AICreationServerProgressTask@fd9e.handleServerTaskDetail$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null fills the detail argument, as the resumed call is meant to take its state from this
        // frame.
        Object handleDetail = task.handleDetail(null, this);
        TraceSection.end("AICreationServerProgressTask@fd9e.handleServerTaskDetail$1");
        return handleDetail;
    }
}
