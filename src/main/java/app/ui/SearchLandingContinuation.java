/*
 * Keeps the paused state of HistoryFetcher.searchLandingPage, and on resume invokeSuspend stores
 * the value and calls that method again with this object.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.searchLandingPage.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 117,
    m = "searchLandingPage")
public final class SearchLandingContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    public HistoryFetcher remoteHolder;
    /**
     * The latest value from the awaited call. It is written before each re-entry.
     */
    public Object result;
    public int label;

    public SearchLandingContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super SearchLandingContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.searchLandingPage$1");
        this.result = suspendResult;
        // Label 1 becomes 0x80000001. OR-ing adds only the high bit.
        this.label |= Integer.MIN_VALUE;
        // The re-entered call's return value goes back to the caller as is.
        Object returned = this.historyFetcher.searchLandingPage(null, this);
        TraceSection.end("MessageRemote@c2f6.searchLandingPage$1");
        return returned;
    }
}
