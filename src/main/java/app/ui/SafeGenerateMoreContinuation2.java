/*
 * Resumption object for SafeMixStudioNetworkApiImpl.appendGeneration. invokeSuspend stores the
 * awaited result, flags the label and re-enters appendGeneration, which picks up its progress from
 * the result and label held here. Trace markers bracket the re-entry.
 */
package app.ui;

/* compiled from: SafeMixStudioNetworkAPIImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.network.SafeMixStudioNetworkAPIImpl", f = "SafeMixStudioNetworkAPIImpl.kt", l = {87}, m = "generateMore")
public final class SafeGenerateMoreContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    // The API instance whose suspended appendGeneration call is resumed.
    public final SafeMixStudioNetworkApiImpl api;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SafeMixStudioNetworkAPIImpl@daff.generateMore$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null request is not read on re-entry.
        Object objAppendGeneration = this.api.appendGeneration(null, this);
        TraceLogger.end("SafeMixStudioNetworkAPIImpl@daff.generateMore$1");
        return objAppendGeneration;
    }

    public SafeGenerateMoreContinuation2(SafeMixStudioNetworkApiImpl safeMixStudioNetworkApiImpl, Continuation<? super SafeGenerateMoreContinuation2> continuation) {
        super((Continuation) continuation);
        this.api = safeMixStudioNetworkApiImpl;
    }
}
