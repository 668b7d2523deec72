/*
 * Resume state for SubmitReportMutation.operate. It keeps the mutation, the result delivered on
 * resume, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.report.SubmitReportMutation", f = "SubmitReportMutation.kt", l = 15, m = "operate")
public final class SubmitReportOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SubmitReportMutation query;

    public SubmitReportOperateContinuation(SubmitReportMutation query, Continuation<? super SubmitReportOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SubmitReportMutation@ea7f.operate$1");
        this.result = obj;
        // Setting the sign bit lets operate recognise this frame as resumed and carry on from
        // label; its return is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("SubmitReportMutation@ea7f.operate$1");
        return value;
    }
}
