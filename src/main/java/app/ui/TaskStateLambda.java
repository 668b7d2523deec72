/*
 * Captures a task state, progress, limit, task id and optional count limit when built. Each invoke
 * then creates a new TaskStateModel from these values and ignores the receiver argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class TaskStateLambda extends LambdaBase implements Function1 {
    public final int limitValue;
    public final int progressValue;
    public final TaskStateType state;
    public final String taskId;

    /**
     * May be null; it is passed through to the model unchanged.
     */
    public final Integer countLimit;

    public TaskStateLambda(TaskStateType state, int progressValue, int limitValue, String taskId, Integer countLimit) {
        super(1);
        this.state = state;
        this.progressValue = progressValue;
        this.limitValue = limitValue;
        this.taskId = taskId;
        this.countLimit = countLimit;
    }

    @Override
    public final Object invoke(Object receiver) {
        return new TaskStateModel(this.state, progressValue, limitValue, taskId, countLimit);
    }
}
