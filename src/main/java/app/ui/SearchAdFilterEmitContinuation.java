/*
 * Continuation object for a suspended emit of a filtering flow emitter inside the search ad
 * subscription. When resumed, it records the result, marks itself as resumed and calls
 * emitter.emit with itself. emit can then continue from the stored label and result instead of
 * starting over.
 */
package app.ui;

import Y.SwitchingFlowEmitter;

@CoroutineMetadata(c = "com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.SearchAdStateBridge$subscribe$1$1$1$invokeSuspend$$inlined$filter$1$2", f = "SearchAdStateBridge.kt", l = 223, m = "emit")
public final class SearchAdFilterEmitContinuation extends ContinuationImpl {
    /**
     * result holds the value delivered on resume. label tracks which suspension point emit
     * reached, and its sign bit marks a resume.
     */
    public Object result;
    public int label;
    public final SwitchingFlowEmitter emitter;

    public SearchAdFilterEmitContinuation(SwitchingFlowEmitter switchingFlowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = switchingFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAdStateBridge@1a5c.subscribe$1$1$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Flags the continuation as resumed so emit reuses it
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value; on the resumed path it continues from the label
        // and result saved on this object.
        Object emit = this.emitter.emit(null, this);
        TraceLogger.end("SearchAdStateBridge@1a5c.subscribe$1$1$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }
}
