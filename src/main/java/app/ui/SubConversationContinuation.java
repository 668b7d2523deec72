/*
 * Keeps the paused state of HistoryFetcher.fetchSubConversationList; invokeSuspend records the
 * delivered value, flags the label and re-enters that method with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchSubConversationList.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 89,
    m = "fetchSubConversationList")
public final class SubConversationContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * Overwritten on every resume with what the awaited call produced.
     */
    public Object result;
    public int label;

    public SubConversationContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super SubConversationContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchSubConversationList$1");
        this.result = suspendResult;
        // In the usual Kotlin coroutine scheme, the sign bit marks a resume. For example, label 2
        // becomes 0x80000002 and the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null, 0L, 0 and this object.
        Object returned = this.historyFetcher.fetchSubConversationList(null, 0L, 0, this);
        TraceSection.end("MessageRemote@c2f6.fetchSubConversationList$1");
        return returned;
    }
}
