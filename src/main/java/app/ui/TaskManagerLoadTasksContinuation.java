/*
 * Holds the suspension state of a TaskManager coroutine. When resumed, it stores the result and
 * re-enters TaskManager.claimReward with itself as the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManager", f = "TaskManager.kt", l = {261, 269}, m = "loadTasks")
public final class TaskManagerLoadTasksContinuation extends ContinuationImpl2 {
    // Keeps a LoadTasksState and an int alive across suspension.
    public LoadTasksState L$0;
    public int I$0;
    public Object result;
    public int label;
    public final TaskManager this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskManager@9fc7.loadTasks$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin convention that tells the callee this call is a
        // resume.
        this.label |= Integer.MIN_VALUE;
        // The call goes to claimReward, and its return value, possibly the suspended marker, is
        // passed back.
        Object claimReward = this.this$0.claimReward(null, 0, 0, null, null, false, this);
        TraceLogger.end("TaskManager@9fc7.loadTasks$1");
        return claimReward;
    }

    public TaskManagerLoadTasksContinuation(TaskManager taskManager, Continuation<? super TaskManagerLoadTasksContinuation> continuation) {
        super(continuation);
        this.this$0 = taskManager;
    }
}
