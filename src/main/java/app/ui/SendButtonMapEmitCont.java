/*
 * Continuation for a suspended emit on the collector. On resume it records the incoming value,
 * sets the high bit of its label and calls emit again with itself, passing back whatever emit
 * returns. The trace section spans that re-entry.
 */
package app.ui;

import Y.EffectEventCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2$onActualViewCreated$3$4$invokeSuspend$$inlined$map$1$2", f = "SendButtonAssemV2.kt", l = { 223 }, m = "emit")
public final class SendButtonMapEmitCont extends SuspendContinuationImpl
{
    public Object result;
    public int label;
    public final EffectEventCollector collector;
    
    public SendButtonMapEmitCont(final EffectEventCollector collector, final Continuation completion) {
        super((Continuation)completion);
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("SendButtonAssemV2@d103.onActualViewCreated$3$4$invokeSuspend$$inlined$map$1$2$1");
        // The resumed value must be saved here first, since emit receives null and reads nothing
        // else from the caller.
        this.result = result;
        // Marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        final Object emit = this.collector.emit(null, this);
        TraceLogger.end("SendButtonAssemV2@d103.onActualViewCreated$3$4$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
