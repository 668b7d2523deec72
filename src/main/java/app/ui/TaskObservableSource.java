/*
 * Source that, on subscribe, attaches a TaskContinuation7 to the wrapped task so the task's
 * outcome reaches the emitter. Kind 0 uses continuation kind 0 (the generic API trace label), and
 * kind 1 uses continuation kind 1 (the explore feed label).
 */
package app.ui;

public class TaskObservableSource implements EmitterSource {
    public final int kind;
    public Object task;

    public TaskObservableSource(Task6 task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    /**
     * Returns as soon as the continuation is attached; the emitter gets its value or error from
     * TaskContinuation7 when the task completes.
     */
    public static final void subscribeApiTask(TaskObservableSource self, ResultEmitter emitter) {
        TraceLogger.begin("ApiExtKt@a0c9.taskToObservable$1");
        ((Task6) self.task).continueWith(new TaskContinuation7((TaskResultEmitter) emitter, 0));
        TraceLogger.end("ApiExtKt@a0c9.taskToObservable$1");
    }

    public static final void subscribeExploreFeedTask(TaskObservableSource self, ResultEmitter emitter) {
        TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.taskToObservable$1");
        ((Task6) self.task).continueWith(new TaskContinuation7((TaskResultEmitter) emitter, 1));
        TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.taskToObservable$1");
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        // Any other kind attaches nothing, so the emitter never receives a value or an error.
        switch (kind) {
            case 0:
                subscribeApiTask(this, emitter);
                return;
            case 1:
                subscribeExploreFeedTask(this, emitter);
                return;
            default:
                return;
        }
    }
}
