/*
 * Saves Task5.executeTask's locals while suspended: the payload and pending task, with the label
 * and resume value. On resume it stores the value and sets the label's sign bit to mark a
 * continuation. It then calls the static executeTask with the saved task and itself.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Suspend continuation for {@link Task5#executeTask}.
 */
@_0myo(c = "com.ss.android.ugc.aweme.social.task.Task", f = "Task.kt", l = {30}, m = "run$suspendImpl")
public final class TaskRunContinuation<P> extends _03Yr {
    public TaskPayload payload;
    public Task5 pendingTask;
    public int label;
    public Object result;
    public final Task5<P> task;
    public TaskRunContinuation(Task5<P> task, _03KS<? super TaskRunContinuation> continuation) {
        super((_03KS) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Task@67dd.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object runSuspend$suspendImpl = Task5.executeTask(this.task, null, this);
        TraceSection.end("Task@67dd.run$1");
        return runSuspend$suspendImpl;
    }
}
