/*
 * Suspended frame for InboxSearchSuggestedRepository.getSuggestedListNetWork that keeps a
 * SuggestedListRequest in L$0, four more untyped slots, the last result and the label. Each
 * resumption saves the result, sets the label's sign bit and calls getSuggestedListNetWork with
 * only this frame. It returns that value unchanged, with begin and end trace calls of one tag
 * around the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.inbox.search.repository.InboxSearchSuggestedRepository", f = "InboxSearchSuggestedRepository.kt", l = {136, 55, 82, 84}, m = "getSuggestedListNetWork")
public final class SuggestedListContinuation extends SuspendContinuationImpl {
    // Typed slot for the request; this class neither sets nor reads it.
    public SuggestedListRequest L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final /* synthetic */ InboxSearchSuggestedRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InboxSearchSuggestedRepository@57b8.getSuggestedListNetWork$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        InboxSearchSuggestedRepository inboxSearchSuggestedRepository = this.this$0;
        Object suggestedListNetWork = inboxSearchSuggestedRepository.getSuggestedListNetWork(this);
        TraceLogger.end("InboxSearchSuggestedRepository@57b8.getSuggestedListNetWork$1");
        return suggestedListNetWork;
    }

    public SuggestedListContinuation(InboxSearchSuggestedRepository inboxSearchSuggestedRepository, SuspendContinuation<? super SuggestedListContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = inboxSearchSuggestedRepository;
    }
}
