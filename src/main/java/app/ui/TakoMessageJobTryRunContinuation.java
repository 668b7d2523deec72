/*
 * Continuation state for AbstractJob.tryRun and the type that doRun takes in the
 * SuspendableTakoMessageJob classes; each resumption stores the result, marks label and calls the
 * job's tryRun with this object.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.tako.base.internal.core.MessageJob",
        f = "MessageJob.kt",
        l = {34},
        m = "tryRun"
)
public final class TakoMessageJobTryRunContinuation extends _03Yr {
    public Object result;
    public int label;
    public final AbstractJob job;

    public TakoMessageJobTryRunContinuation(final AbstractJob abstractJob, final _03KS<? super TakoMessageJobTryRunContinuation> continuation) {
        super((_03KS) continuation);
        this.job = abstractJob;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("MessageJob@dcd4.tryRun$1");
        this.result = result;
        // Only the sign bit changes: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        final Object tryRun = this.job.tryRun(this);
        TraceLogger.end("MessageJob@dcd4.tryRun$1");
        return tryRun;
    }
}
