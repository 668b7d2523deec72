/*
 * Continuation for a suspending emit step. On resume it stores the result, marks its label and
 * calls animateDragReset(false) again on the same collector, with itself as the continuation. It
 * returns whatever that call returns.
 */
package app.ui;

import Y.EmitCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$2$3$1$4$2", f = "TakoContentPreviewAssem.kt", l = {348, 357}, m = "emit")
public final class TakoPreviewEmitContinuation extends SuspendContinuationImpl {
    public final EmitCollector collector;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$4$2$emit$1");
        this.result = obj;
        // Setting the sign bit is the usual Kotlin marker that the suspend function is being
        // re-entered through this continuation, not called fresh.
        this.label |= Integer.MIN_VALUE;
        Object resumed = this.collector.animateDragReset(false, this);
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$2$3$1$4$2$emit$1");
        return resumed;
    }

    public TakoPreviewEmitContinuation(EmitCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }
}
