/*
 * A suspension state holder for measureDuration in SearchQueryPerformanceDataKt. The spilled
 * fields and startTime keep that function's values across a suspension. On resume it stores the
 * result, marks the label, and re-enters measureDuration with this object.
 */
package app.ui;

@DebugMetadata(f = "SearchQueryPerformanceData.kt", l = {30}, m = "measureDuration", c = "com.ss.android.ugc.aweme.im.search.sdk.performance.SearchQueryPerformanceDataKt")
public final class SearchQueryMeasureContinuation<T> extends SuspendContinuationImpl
{
    public MeasuredCall spilledFirst;
    public MeasuredCall spilledSecond;
    public long startTime;
    public Object result;
    public int label;

    public SearchQueryMeasureContinuation(Continuation<? super SearchQueryMeasureContinuation> completion)
    {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        TraceLogger.begin("SearchQueryPerformanceDataKt@208.measureDuration$1");
        this.result = obj;
        // The top bit marks this call as a resumption, so measureDuration reuses this state
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object result = SearchQueryPerformanceDataKt.measureDuration(this, null);
        TraceLogger.end("SearchQueryPerformanceDataKt@208.measureDuration$1");
        return result;
    }
}
