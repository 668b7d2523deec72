package app.ui;

/**
 * Input passed to a task run: the task's value and its coroutine scope.
 */
public final class TaskPayload<P> {
    public final P value;
    public final CoroutineScope2 scope;
    /**
     * Both fields are set once here. Neither is checked for null.
     */
    public TaskPayload(P p, CoroutineScope2 coroutineScope2) {
        this.value = p;
        this.scope = coroutineScope2;
    }
}
