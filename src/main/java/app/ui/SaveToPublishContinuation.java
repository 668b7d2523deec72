/*
 * Resumption state for EditPageContext.saveAndToPublish; invokeSuspend stores the result and
 * re-enters saveAndToPublish with this object, between trace markers.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.EPSaveAndCancelComponent", f = "EPSaveAndCancelComponent.kt", l = {1127, 1134}, m = "saveAndToPublish")
public final class SaveToPublishContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EditPageContext pageContext;

    public SaveToPublishContinuation(EditPageContext editPageContext, Continuation<? super SaveToPublishContinuation> continuation) {
        this.pageContext = editPageContext;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EPSaveAndCancelComponent@a735.saveAndToPublish$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption; the trace end runs once
        // saveAndToPublish returns or suspends.
        this.label |= Integer.MIN_VALUE;
        Object saveAndToPublish = this.pageContext.saveAndToPublish(null, false, this);
        TraceLogger.end("EPSaveAndCancelComponent@a735.saveAndToPublish$1");
        return saveAndToPublish;
    }
}
