/*
 * Holds the suspended state of TaskScheduler.submitTaskGraph, including a BitmapRequest and four
 * other object slots. invokeSuspend saves the incoming result, sets the label's sign bit and calls
 * submitTaskGraph again with a null argument and this object. It does this inside a trace section
 * and returns whatever that call returns.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskScheduler", f = "TaskScheduler.kt", l = {413,
        135, 156, 163}, m = "submitTaskGraph")
public final class TaskSchedulerSubmitGraphContinuation extends _03Yr {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public BitmapRequest L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final TaskScheduler owner;

    public TaskSchedulerSubmitGraphContinuation(TaskScheduler taskScheduler, _03KS<? super TaskSchedulerSubmitGraphContinuation> continuation) {
        super(continuation);
        this.owner = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TaskScheduler@23c5.submitTaskGraph$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object submitTaskGraph = this.owner.submitTaskGraph(null, this);
        TraceSection.end("TaskScheduler@23c5.submitTaskGraph$1");
        return submitTaskGraph;
    }
}
