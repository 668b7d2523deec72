/*
 * Holds suspended state for the handler's startRecordingSegment call. Each resume stores the value
 * in result, marks the label as resumed and re-enters the handler with this object, between trace
 * markers.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.theater.record.component.ScanFaceCommandHandler", f = "ScanFaceCommandHandler.kt", l = 327, m = "startRecordingSegment")
public final class StartRecordingSegmentContinuation extends SuspendContinuationImpl {
    /**
     * Mutable slots kept on this object, separate from the final handlerRef.
     */
    public Object pending;
    public Object result;
    public ScanFaceCommandHandler handler;
    public final ScanFaceCommandHandler handlerRef;
    public int label;
    public StartRecordingSegmentContinuation(ScanFaceCommandHandler handler, Continuation<? super StartRecordingSegmentContinuation> continuation) {
        super((Continuation<Object>)continuation);
        this.handlerRef = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ScanFaceCommandHandler@63b5.startRecordingSegment$1");
        this.result = obj;
        // The OR sets the sign bit while keeping the lower label bits, which marks a resumption.
        this.label |= Integer.MIN_VALUE;
        // On re-entry the handler's first argument is always null and this object is passed as the
        // continuation.
        Object outcome = handlerRef.startRecordingSegment(null, this);
        TraceLogger.end("ScanFaceCommandHandler@63b5.startRecordingSegment$1");
        return outcome;
    }
}
