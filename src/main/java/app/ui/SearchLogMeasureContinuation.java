/*
 * A suspension state holder for measureDuration in IMSearchLogUtilsKt. Its fields keep that
 * function's locals and start time across a suspension. When resumed, invokeSuspend stores the
 * resume value and calls measureDuration again with this object, so that the function continues
 * from the saved label.
 */
package app.ui;

@DebugMetadata(f = "IMSearchLogUtils.kt", l = {32}, m = "measureDuration", c = "com.ss.android.ugc.aweme.im.utils.IMSearchLogUtilsKt")
public final class SearchLogMeasureContinuation<T> extends SuspendContinuationImpl
{
    public MeasuredCall spilledFirst;
    public MeasuredCall spilledSecond;
    public long startTime;
    public Object result;
    public int label;

    public SearchLogMeasureContinuation(Continuation<? super SearchLogMeasureContinuation> completion)
    {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.begin("IMSearchLogUtilsKt@30fe.measureDuration$1");
        this.result = obj;
        // Setting the top bit tells measureDuration that this object is being resumed, not passed
        // in as a new caller continuation.
        this.label |= Integer.MIN_VALUE;
        Object result = IMSearchLogUtilsKt.measureDuration(this, null);
        TraceLogger.end("IMSearchLogUtilsKt@30fe.measureDuration$1");
        return result;
    }
}
