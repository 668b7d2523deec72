/*
 * Keeps the resume state for MinisPreloadGroupRunner.runGroup. Each resume stores the result,
 * marks label and calls runGroup again, passing null for both first arguments and this object as
 * the continuation.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.minis.performance.MinisPreloadWorkFlow", f = "MinisPreloadWorkFlow.kt", l = 57, m = "runOneGroup")
public final class RunOneGroupContinuation extends _03Yr {
    public int label;
    public final MinisPreloadGroupRunner runner;
    public Object result;
    public Object firstArg;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MinisPreloadWorkFlow@4198.runOneGroup$1");
        this.result = obj;
        // Only the top bit of label is set; its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        Object runOneGroup = runner.runGroup(null, null, this);
        TraceLogger.end("MinisPreloadWorkFlow@4198.runOneGroup$1");
        return runOneGroup;
    }

    public RunOneGroupContinuation(MinisPreloadGroupRunner minisPreloadGroupRunner, _03KS<? super RunOneGroupContinuation> continuation) {
        super((_03KS) continuation);
        this.runner = minisPreloadGroupRunner;
    }
}
