/*
 * Suspension state for the start-live interceptor's interceptWrapper. When resumed, it stores the
 * incoming result, flags itself as resumed and re-enters InterceptorChainRunner.runInterceptor
 * with itself as the continuation. It wraps that call in trace markers and returns whatever the
 * runner returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.broadcast.preview.widget.startlive.interceptor.IStartLiveCheckInterceptor$DefaultImpls", f = "IStartLiveCheckInterceptor.kt", l = 18, m = "interceptWrapper")
public final class StartLiveCheckInterceptorWrapperState extends SuspendContinuationImpl {
    public PreviewModule L$0;
    public long J$0;
    /**
     * result holds the value the suspended call resumed with, and label records where execution
     * resumes.
     */
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IStartLiveCheckInterceptor@918.interceptWrapper$1");
        this.result = obj;
        // Setting the sign bit of label marks this state as resumed, so the re-entered call
        // continues from the saved point instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object runInterceptor = InterceptorChainRunner.runInterceptor(null, null, this);
        TraceLogger.end("IStartLiveCheckInterceptor@918.interceptWrapper$1");
        return runInterceptor;
    }

    public StartLiveCheckInterceptorWrapperState(CoroutineContinuation<? super StartLiveCheckInterceptorWrapperState> continuation) {
        super((CoroutineContinuation) continuation);
    }
}
