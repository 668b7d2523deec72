/*
 * Keeps the state of TaskScheduler8.startInternal while it is suspended: the lock, an opaque state
 * object and reference, three Function1 callbacks, the resume value and the label. Resuming stores
 * the value, sets the label's sign bit and re-enters startInternal on the saved scheduler with
 * this continuation, all within a trace section.
 */
package app.ui;

import X._01Dh;
import X._02dV;
import X._03KS;
import X._03Yr;
import X._0myo;

import kotlin.jvm.functions.Function1;

/**
 * Suspend continuation for {@link app.ui.TaskScheduler8#startInternal}.
 */

@_0myo(c = "com.ss.android.ugc.aweme.task.SocialAsyncTaskScheduler", f = "SocialAsyncTaskScheduler.kt", l = {211, 219}, m = "start")
public final class RunAllContinuation extends _03Yr {
    public final TaskScheduler8 scheduler;
    public _02dV lock;
    public Object state;
    public _01Dh ref;
    public Object result;
    public int label;
    public Function1 onSuccess;
    public Function1 onFailure;
    public Function1 onCancel;

    public RunAllContinuation(TaskScheduler8 scheduler, _03KS continuation) {
        super(continuation);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SocialAsyncTaskScheduler@5632.start$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object startInternal = this.scheduler.startInternal(null, null,  null, null, this);
        TraceSection.end("SocialAsyncTaskScheduler@5632.start$1");
        return startInternal;
    }
}
