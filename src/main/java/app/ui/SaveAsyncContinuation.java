/*
 * Resumption state for EditPageContext.handleSaveAsync: invokeSuspend stores the result, flags
 * label and re-enters handleSaveAsync with this object, between begin and end trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.EPSaveAndCancelComponent", f = "EPSaveAndCancelComponent.kt", l = {1067}, m = "handleSaveAsync")
public final class SaveAsyncContinuation extends SuspendContinuationImpl {
    public Function2 callback;
    public EditorContext session;
    public boolean isPublishing;
    public boolean wasSaving;
    public Object result;
    public int label;
    public final EditPageContext pageContext;

    public SaveAsyncContinuation(EditPageContext editPageContext, Continuation<? super SaveAsyncContinuation> continuation) {
        this.pageContext = editPageContext;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSaveAndCancelComponent@a735.handleSaveAsync$1");
        this.result = obj;
        // The sign bit on label tells handleSaveAsync that it is resuming this continuation, not
        // starting anew.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever handleSaveAsync returns, either the suspension marker or its final
        // value.
        Object handleSaveAsync = this.pageContext.handleSaveAsync(null, false, false, this);
        TraceLogger.end("EPSaveAndCancelComponent@a735.handleSaveAsync$1");
        return handleSaveAsync;
    }
}
