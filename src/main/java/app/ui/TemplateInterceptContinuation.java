/*
 * Resumption state for EditPageContext.templateIntercept; invokeSuspend stores the result, marks
 * label as resuming and calls templateIntercept again with this object, between begin and end
 * trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.EPSaveAndCancelComponent", f = "EPSaveAndCancelComponent.kt", l = {1241, 1274}, m = "templateIntercept")
public final class TemplateInterceptContinuation extends SuspendContinuationImpl {
    // callback, session and index keep templateIntercept's values across a suspension.
    public Function0 callback;
    public EditorContext session;
    public int index;
    public Object result;
    public int label;
    public final EditPageContext pageContext;

    public TemplateInterceptContinuation(EditPageContext editPageContext, Continuation<? super TemplateInterceptContinuation> continuation) {
        this.pageContext = editPageContext;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSaveAndCancelComponent@a735.templateIntercept$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Its return value passes straight back to whoever resumed this continuation.
        Object templateIntercept = this.pageContext.templateIntercept(null, this);
        TraceLogger.end("EPSaveAndCancelComponent@a735.templateIntercept$1");
        return templateIntercept;
    }
}
