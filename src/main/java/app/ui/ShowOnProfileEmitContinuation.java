/*
 * Holds the suspended state of an emit step on a mapped show-on-profile flow. When resumed, it
 * stores the result, flags the call as a resumption and calls emit on the held
 * SwitchingFlowEmitter with itself. The call sits between trace begin and end markers.
 */
package app.ui;

import Y.SwitchingFlowEmitter;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.actions.ShowOnProfileActionKt$updateShowOnProfile$1$invokeSuspend$$inlined$map$1$2", f = "ShowOnProfileAction.kt", l = 223, m = "emit")
public final class ShowOnProfileEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SwitchingFlowEmitter $this_unsafeFlow;

    public ShowOnProfileEmitContinuation(SwitchingFlowEmitter emitter, CoroutineContinuation continuation) {
        super(continuation);
        this.$this_unsafeFlow = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShowOnProfileActionKt@9540.updateShowOnProfile$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The result may be the suspension marker and is returned unchanged.
        Object emit = this.$this_unsafeFlow.emit(null, this);
        TraceLogger.end("ShowOnProfileActionKt@9540.updateShowOnProfile$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
