/*
 * A resumable continuation for the feed-list request. Its fields hold locals and typed values
 * across the request's suspension points. On resume it stores the value it was handed and sets its
 * resume flag. It then calls requestFeedPage on its repository with false and null, passing itself
 * as the continuation, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.AuctionFollowListData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.BannerData;
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ExtraData;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.ug.trending.list.model.ECTrendingRepo$operator$1", f = "ECTrendingRepo.kt", l = {370, 380, 390, 243, 245, 401, 414, 427}, m = "sendFeedListRequest")
public final class SendFeedListRequestContinuation extends SuspendContinuationImpl {

    // Locals saved across suspension points of sendFeedListRequest.
    public boolean Z$0;

    public boolean Z$1;

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    // Typed slots hold the auction follow list, banner, extra data and request handle, so they can
    // be restored without casts after a resume.
    public AuctionFollowListData L$5;

    public BannerData L$6;

    public Object L$7;

    public ExtraData L$8;

    public Object L$9;

    public FeedRequestHandle L$10;

    // The value from the latest resumption, stored before the repository is re-entered.
    public Object result;

    // Flag bits shared with requestFeedPage, which receives this object.
    public int state;

    // The repository whose requestFeedPage both starts the request and picks it up again, using
    // this object.
    public final FeedRepositoryImpl repository;

    public SendFeedListRequestContinuation(FeedRepositoryImpl feedRepositoryImpl, CoroutineContinuation<? super SendFeedListRequestContinuation> continuation) {
        super(continuation);
        this.repository = feedRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ECTrendingRepo@56f7.operator$1$sendFeedListRequest$1");
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.state |= Integer.MIN_VALUE;
        Object objSendFeedListRequest = this.repository.requestFeedPage(false, null, this);
        TraceSection.end("ECTrendingRepo@56f7.operator$1$sendFeedListRequest$1");
        // Whatever requestFeedPage returns is passed back unchanged, after the trace section has
        // closed.
        return objSendFeedListRequest;
    }
}
