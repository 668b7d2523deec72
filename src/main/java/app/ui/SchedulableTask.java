/*
 * Base for runnable tasks driven by a scheduler. It tracks a volatile state and a start time, and
 * holds a config that configure may replace only once. finish notifies and removes every
 * completion listener, unregisters the task, and marks it DONE. run wraps execute in trace markers
 * and filters any throwable.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SchedulableTask
implements Runnable {
    /**
     * Volatile, so a state written under the task lock, such as RUNNING or DONE, is visible to
     * readers that take no lock.
     */
    public volatile TaskState2 state = TaskState2.PENDING;
    public long startTime = -1L;
    public TaskConfig3 config = new TaskConfig3(0);
    public boolean configured;
    public final ArrayList<CompletionListener6> completionListeners = new ArrayList();

    public final synchronized void addCompletionListener(CompletionListener6 completionListener6) {
        this.completionListeners.add(completionListener6);
    }

    /**
     * Later calls return before invoking the block, so the first configuration wins and cannot be
     * overwritten. The new config is assigned only after the block returns.
     */
    public final void configure(Function1<? super TaskConfig3, Unit> function1) {
        if (this.configured) {
            return;
        }
        TaskConfig3 taskConfig3 = new TaskConfig3(0);
        function1.invoke(taskConfig3);
        this.config = taskConfig3;
        this.configured = true;
    }

    public void execute() {
    }

    public final synchronized void finish() {
        // Iterate over a copy because each listener is removed while notifying.
        for (CompletionListener6 completionListener6 : new ArrayList<>(this.completionListeners)) {
            completionListener6.onComplete();
            this.removeCompletionListener(completionListener6);
        }
        // Unregistering and setting DONE come after all listeners ran, so a listener still sees
        // the task in its earlier state.
        DowngradeStrategyRegistry.unregister(this);
        this.state = TaskState2.DONE;
    }

    public final synchronized void removeCompletionListener(CompletionListener6 completionListener6) {
        this.completionListeners.remove(completionListener6);
    }

    @Override
    public void run() {
        TraceLogger.begin("SchedulableTask@520.run");
        try {
            this.execute();
        }
        catch (Throwable throwable) {
            // Throwables that ExceptionFilter reports as handled are swallowed. Any other is
            // rethrown, and then the end marker below is not reached.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SchedulableTask@520.run");
    }

    @Override
    public final String toString() {
        // An empty name falls back to the default Object string. Otherwise the result is the name,
        // an at sign and the hash code, for example upload@12345.
        if (this.config.name.length() == 0) {
            return super.toString();
        }
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append(this.config.name);
        stringBuilder.append('@');
        stringBuilder.append(this.hashCode());
        return StringBuilderUtils.build(stringBuilder);
    }
}
