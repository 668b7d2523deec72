/*
 * Continuation state for a suspending shouldRequest call, holding the request, the resumed result
 * and a label. Resuming it records the result, marks the label and calls request.fetch(false,
 * this) again, returning whatever fetch returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AiSelfContentDataSource", f = "AiSelfContentDataSource.kt", l = {131, 145}, m = "shouldRequest")
public final class ShouldRequestContinuation extends ContinuationImpl {
    public int label;
    public final AiSelfRequest request;
    public Object result;

    public ShouldRequestContinuation(AiSelfRequest $request, Continuation<? super ShouldRequestContinuation> continuation) {
        super(continuation);
        this.request = $request;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AiSelfContentDataSource@b1a8.shouldRequest$1");
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits as they were.
        // For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object objFetch = this.request.fetch(false, this);
        TraceLogger.end("AiSelfContentDataSource@b1a8.shouldRequest$1");
        return objFetch;
    }
}
