/*
 * Continuation that resumes a suspended emit call of a flow collector: it stores the value it is
 * resumed with, marks itself and calls emit again so that call can continue.
 */
package app.ui;

import Y.CollectorDispatcher;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.autoplay.StatusManager$bindScope$1$invokeSuspend$$inlined$map$1$2", f = "StatusManager.kt", l = 223, m = "emit")
public final class StatusEmitContinuation extends SuspendContinuationImpl {
    /**
     * Value this continuation was resumed with, stored before emit is re-entered.
     */
    public Object value;
    public int label;
    public final CollectorDispatcher collector;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("StatusManager@d0d1.bindScope$1$invokeSuspend$$inlined$map$1$2$1");
        this.value = value;
        // Flags that the call is resumed from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value, and returns emit's result, possibly a suspension marker,
        // unchanged.
        Object emit = collector.emit(null, this);
        TraceLogger.end("StatusManager@d0d1.bindScope$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }

    public StatusEmitContinuation(CollectorDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.collector = dispatcher;
    }
}
