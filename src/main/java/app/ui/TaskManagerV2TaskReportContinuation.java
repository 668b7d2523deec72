/*
 * Holds the suspension state of a TaskManagerV2 coroutine. When resumed, it stores the result and
 * re-enters updateTaskStatus with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2", f = "TaskManagerV2.kt", l = 251, m = "taskReport")
public final class TaskManagerV2TaskReportContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final TaskManagerV2 this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskManagerV2@3e9c.taskReport$1");
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin continuation convention for marking a
        // resume.
        this.label |= Integer.MIN_VALUE;
        // Returns updateTaskStatus's result, including the suspended marker if it suspends again.
        Object taskReport = this.this$0.updateTaskStatus(null, 0L, this);
        TraceLogger.end("TaskManagerV2@3e9c.taskReport$1");
        return taskReport;
    }

    public TaskManagerV2TaskReportContinuation(TaskManagerV2 taskManagerV2, Continuation<? super TaskManagerV2TaskReportContinuation> continuation) {
        super(continuation);
        this.this$0 = taskManagerV2;
    }
}
