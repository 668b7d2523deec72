/*
 * Holds the suspended state of EditPageContext.saveAndLeave between resumptions; on resume it
 * stores the result and calls saveAndLeave again with itself as the continuation, inside a trace
 * section.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.EPSaveAndCancelComponent", f = "EPSaveAndCancelComponent.kt", l = {1034}, m = "saveAndLeave")
public final class SaveAndLeaveContinuation extends SuspendContinuationImpl {
    // These fields keep saveAndLeave's values across a suspension, and label records where it
    // resumes.
    public Object intermediate;
    public Object tempValue;
    public Function2 callback;
    public Object result;
    public int label;
    public final EditPageContext pageContext;

    public SaveAndLeaveContinuation(EditPageContext editPageContext, Continuation<? super SaveAndLeaveContinuation> continuation) {
        this.pageContext = editPageContext;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSaveAndCancelComponent@a735.saveAndLeave$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption of this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object saveAndLeave = this.pageContext.saveAndLeave(null, null, null, false, this);
        TraceLogger.end("EPSaveAndCancelComponent@a735.saveAndLeave$1");
        return saveAndLeave;
    }
}
