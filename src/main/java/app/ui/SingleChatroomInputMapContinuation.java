/*
 * Continuation for the mapped flow in the single-chat input's component setup. invokeSuspend saves
 * the resumed value in result, flags label, and re-enters the collector's emit with itself as the
 * continuation. It returns emit's value unchanged, whether that is a result or a suspension
 * signal.
 */
package app.ui;

import Y.AgS276S0100000_10;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatroomInputAssem$addInputComponents$$inlined$map$1$2", f = "SingleChatroomInputAssem.kt", l = {223}, m = "emit")
public final class SingleChatroomInputMapContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AgS276S0100000_10 this$0;

    public SingleChatroomInputMapContinuation(AgS276S0100000_10 collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ATraceUtils.begin("SingleChatroomInputAssem@5923.addInputComponents$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= 0x80000000;
        // The trace span around this call closes once emit returns, so it measures only the
        // re-entry.
        Object emit = this.this$0.emit(null, this);
        ATraceUtils.end("SingleChatroomInputAssem@5923.addInputComponents$$inlined$map$1$2$1");
        return emit;
    }
}
