package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.search.lynx.awemepool.SearchAwemePoolUltraProMax$TabMeta$LoadMoreParams", f = "SearchAwemePoolUltraProMax.kt", l = 865, m = "loadMore")
public final class TabLoadMoreContinuation extends SuspendContinuationImpl {
    public final LoadMoreParams loadMoreParams;
    public AwemePoolSection tabMeta;
    public Object result;
    public int continuationLabel;

    public TabLoadMoreContinuation(LoadMoreParams loadMoreParams, CoroutineContinuation<? super TabLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.loadMoreParams = loadMoreParams;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchAwemePoolUltraProMax$TabMeta@8c01.LoadMoreParams$loadMore$1");
        this.result = obj;
        // The top bit marks a resume, and the lower bits of the label are left unchanged.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The first argument is always null here; tabMeta is not written in this class.
        Object loadMore = this.loadMoreParams.loadMore(null, this);
        TraceLogger.end("SearchAwemePoolUltraProMax$TabMeta@8c01.LoadMoreParams$loadMore$1");
        return loadMore;
    }
}
