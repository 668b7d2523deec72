/*
 * Holds suspended state for the handler's startNewSegment call. Each resume stores the value in
 * result, marks the label as resumed and re-enters the handler with this object, between trace
 * markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = 145, m = "startNewSegment")
public final class StartNewSegmentContinuation extends SuspendContinuationImpl {
    public Object result;
    /**
     * Slots kept on this object; the final handlerRef is the one used to resume.
     */
    public int segmentIndex;
    public Object spilledValue;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public StartNewSegmentContinuation(ScanFaceCommandHandler handler, Continuation<? super StartNewSegmentContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.startNewSegment$1");
        this.result = obj;
        // The sign bit tells the handler that it is being resumed rather than entered for the
        // first time.
        this.label |= Integer.MIN_VALUE;
        Object outcome = handlerRef.startNewSegment(this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.startNewSegment$1");
        return outcome;
    }
}
