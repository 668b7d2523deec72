/*
 * Holds the suspended state of TaskExecutor.executeTask: a CoverTask, one more object, two longs,
 * the result and the label. invokeSuspend stores the incoming result, sets the label's sign bit
 * and calls executeTask again with null arguments and this object. The call is bracketed by a
 * trace section, and its return value is passed straight back.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.TaskExecutor", f = "TaskExecutor.kt", l = {58,
        72}, m = "executeTask")
public final class TaskExecutorExecuteTaskContinuation extends _03Yr {
    public CoverTask L$0;
    public Object L$1;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final TaskExecutor executor;

    public TaskExecutorExecuteTaskContinuation(TaskExecutor taskExecutor, _03KS<? super TaskExecutorExecuteTaskContinuation> continuation) {
        super(continuation);
        this.executor = taskExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("TaskExecutor@b82a.executeTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object executeTask = this.executor.executeTask(null, null, this);
        TraceSection.end("TaskExecutor@b82a.executeTask$1");
        return executeTask;
    }
}
