/*
 * Continuation that resumes setupContactState on its helper inside a trace section, keeping the
 * last result and a label.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.relation.usercard.ext.RecUserContactAccessHelper", f = "RecUserContactAccessHelper.kt", l = 53, m = "setupContactState")
public final class SetupContactStateContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final RecUserContactAccessHelper helper;

    public SetupContactStateContinuation(RecUserContactAccessHelper recUserContactAccessHelper, CoroutineContinuation<? super SetupContactStateContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.helper = recUserContactAccessHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("RecUserContactAccessHelper@4d.setupContactState$1");
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the other bits, so a
        // label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The helper is called back with this continuation as its last argument, and its return
        // value is passed straight out.
        Object contactState = this.helper.setupContactState(null, null, this);
        TraceLogger.endSection("RecUserContactAccessHelper@4d.setupContactState$1");
        return contactState;
    }
}
