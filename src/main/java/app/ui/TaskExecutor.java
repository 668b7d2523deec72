/*
 * A lazily created singleton that hands main-thread checks and posting to a TaskQueue, and keeps a
 * static ExecutorDispatcher that posts through it.
 */
package app.ui;

public final class TaskExecutor extends BaseTaskExecutor {
    public static volatile TaskExecutor instance;
    public final TaskQueue executor = new TaskQueue();
    public static final ExecutorDispatcher dispatcher = new ExecutorDispatcher();
    public static final ThrottledExecutor throttledExecutor = new ThrottledExecutor();

    @Override // app.ui.BaseTaskExecutor
    public final boolean isMainThread() {
        return this.executor.isMainThread();
    }

    @Override // app.ui.BaseTaskExecutor
    public final void post(Runnable runnable) {
        this.executor.post(runnable);
    }

    /**
     * Uses double-checked locking. The volatile field lets the fast path skip the lock, and the
     * second null check inside the lock stops two racing threads from each creating an instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }
}
