/*
 * Resumption object for SafeMixStudioNetworkApiImpl.getStatus. invokeSuspend stores the awaited
 * result, flags the label and re-enters getStatus, which picks up its progress from the result and
 * label held here. Trace markers bracket the re-entry.
 */
package app.ui;

/* compiled from: SafeMixStudioNetworkAPIImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.network.SafeMixStudioNetworkAPIImpl", f = "SafeMixStudioNetworkAPIImpl.kt", l = 116, m = "getStatus")
public final class SafeGetStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The API instance whose suspended getStatus call is resumed.
     */
    public final SafeMixStudioNetworkApiImpl api;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeMixStudioNetworkAPIImpl@daff.getStatus$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // getStatus takes only the continuation, so nothing else is passed on re-entry.
        Object objGetStatus = this.api.getStatus(this);
        TraceLogger.end("SafeMixStudioNetworkAPIImpl@daff.getStatus$1");
        return objGetStatus;
    }

    public SafeGetStatusContinuation(SafeMixStudioNetworkApiImpl safeMixStudioNetworkApiImpl, Continuation<? super SafeGetStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.api = safeMixStudioNetworkApiImpl;
    }
}
