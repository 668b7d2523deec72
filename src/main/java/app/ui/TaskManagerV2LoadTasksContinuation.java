/*
 * Holds the suspension state of a TaskManagerV2 coroutine. Each resume records the result and
 * re-enters TaskManagerV2.claimReward with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2", f = "TaskManagerV2.kt", l = 275, m = "loadTasks")
public final class TaskManagerV2LoadTasksContinuation extends ContinuationImpl2 {
    /**
     * Keeps a LoadTasksState and an int alive between suspension and resume.
     */
    public LoadTasksState L$0;
    public int I$0;
    public Object result;
    public int label;
    public final TaskManagerV2 this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskManagerV2@3e9c.loadTasks$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention for distinguishing a resume from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // Returns claimReward's result unchanged, which may be the suspended marker.
        Object claimReward = this.this$0.claimReward(null, 0, 0, null, null, false, this);
        TraceLogger.end("TaskManagerV2@3e9c.loadTasks$1");
        return claimReward;
    }

    public TaskManagerV2LoadTasksContinuation(TaskManagerV2 taskManagerV2, Continuation<? super TaskManagerV2LoadTasksContinuation> continuation) {
        super(continuation);
        this.this$0 = taskManagerV2;
    }
}
