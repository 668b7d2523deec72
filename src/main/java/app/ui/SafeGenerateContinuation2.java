/*
 * Resumption object for SafeMixStudioNetworkApiImpl.generate. invokeSuspend stores the awaited
 * result, flags the label and re-enters generate, which picks up its progress from the result and
 * label held here. Trace markers bracket the re-entry.
 */
package app.ui;

/* compiled from: SafeMixStudioNetworkAPIImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.network.SafeMixStudioNetworkAPIImpl", f = "SafeMixStudioNetworkAPIImpl.kt", l = 54, m = "generate")
public final class SafeGenerateContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The API instance whose suspended generate call is resumed.
     */
    public final SafeMixStudioNetworkApiImpl api;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeMixStudioNetworkAPIImpl@daff.generate$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null request is not read on re-entry.
        Object objGenerate = this.api.generate(null, this);
        TraceLogger.end("SafeMixStudioNetworkAPIImpl@daff.generate$1");
        return objGenerate;
    }

    public SafeGenerateContinuation2(SafeMixStudioNetworkApiImpl safeMixStudioNetworkApiImpl, Continuation<? super SafeGenerateContinuation2> continuation) {
        super((Continuation) continuation);
        this.api = safeMixStudioNetworkApiImpl;
    }
}
