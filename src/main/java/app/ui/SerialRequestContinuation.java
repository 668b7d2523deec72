/*
 * Holds the state of a suspended GetPiListUseCase.serialRequest call. first, second and request
 * keep values across suspensions, and label tracks progress. When the call resumes, invokeSuspend
 * re-enters serialRequest with this object inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPiListUseCase", f = "GetPiListUseCase.kt", l = {61, 62, 69}, m = "serialRequest")
public final class SerialRequestContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public LoadState3 request;
    public Object result;
    public final GetPiListUseCase useCase;
    public int label;

    public SerialRequestContinuation(GetPiListUseCase getPiListUseCase, Continuation<? super SerialRequestContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getPiListUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPiListUseCase@6b87.serialRequest$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the sign bit of label marks the re-entry as a
        // resumption of this object.
        this.label |= Integer.MIN_VALUE;
        Object serialResult = this.useCase.serialRequest(null, this);
        TraceLogger.end("GetPiListUseCase@6b87.serialRequest$1");
        return serialResult;
    }
}
