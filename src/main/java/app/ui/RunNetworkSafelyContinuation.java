/*
 * Resumption object for SafeNetworkRunner.runNetworkSafely, generic in the result type R.
 * invokeSuspend stores the awaited result, flags the label and calls runNetworkSafely again. That
 * call continues from the label and result saved here, with trace markers around it.
 */
package app.ui;

/* compiled from: SafeMixStudioNetworkAPIImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.network.SafeMixStudioNetworkAPIImpl$Companion", f = "SafeMixStudioNetworkAPIImpl.kt", l = 31, m = "runNetworkSafely")
public final class RunNetworkSafelyContinuation<R> extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SafeNetworkRunner runner;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeMixStudioNetworkAPIImpl$Companion@dbb3.runNetworkSafely$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // This call takes the continuation first and null second, the reverse of the other resume
        // calls.
        Object objRunNetworkSafely = this.runner.runNetworkSafely(this, null);
        TraceLogger.end("SafeMixStudioNetworkAPIImpl$Companion@dbb3.runNetworkSafely$1");
        return objRunNetworkSafely;
    }

    public RunNetworkSafelyContinuation(SafeNetworkRunner safeNetworkRunner, Continuation<? super RunNetworkSafelyContinuation> continuation) {
        super((Continuation) continuation);
        this.runner = safeNetworkRunner;
    }
}
