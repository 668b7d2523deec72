/*
 * Applies a search refresh response to the controller only when it belongs to the latest request,
 * meaning the stored request id equals the controller's requestTime. A matching response is
 * recorded, becomes the stored response, and updates the cursor, impression id and paging flag.
 * Its live cards are tagged as direct search results with the impression id, keyword and search
 * type, then shown as a search refresh. A null or empty card list falls back to a first-load
 * loadFeed for the same keyword.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchAweme;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchResponse;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchStruct;
import com.google.gson.n;

import java.util.List;

public final class SearchRefreshConsumer<T> implements Consumer2 {
    public final long requestId;
    public final SearchFeedController presenter;
    public final long requestStartTime;
    public final String keyword;

    public SearchRefreshConsumer(long requestId, SearchFeedController searchFeedController, long requestStartTime, String keyword) {
        this.requestId = requestId;
        this.presenter = searchFeedController;
        this.requestStartTime = requestStartTime;
        this.keyword = keyword;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveSearchPresenter@67c.refreshSearchList$1");
        LiveSearchResponse liveSearchResponse2 = (LiveSearchResponse) obj;
        // Example: if requestTime now holds 2, a response reaching a consumer built with id 1 is
        // dropped without touching any state, including the loading flag.
        if (this.requestId == this.presenter.requestTime) {
            // Recorded with the previous impression id, because imprId is overwritten only after
            // this call.
            this.presenter.recordResponse(liveSearchResponse2, this.requestStartTime, this.keyword, this.presenter.imprId);
            this.presenter.searchResponse = liveSearchResponse2;
            this.presenter.loading = false;
            this.presenter.cursor = liveSearchResponse2.cursor;
            this.presenter.imprId = liveSearchResponse2.getImprId();
            this.presenter.keyword = this.presenter.imprId;
            this.presenter.initial = liveSearchResponse2.hasMore;
            List<LiveSearchStruct> arrayList = liveSearchResponse2.liveList;
            if (arrayList != null && !arrayList.isEmpty()) {
                String str = this.keyword;
                for (LiveSearchStruct liveSearchStruct : arrayList) {
                    LiveSearchAweme liveSearchAweme = liveSearchStruct.liveAweme;
                    if (liveSearchAweme != null) {
                        liveSearchAweme.requestId = liveSearchResponse2.getImprId();
                    }
                    if (liveSearchStruct.liveAweme != null && liveSearchResponse2.logPb == null) {
                        new n();
                    }
                    LiveSearchAweme liveSearchAweme2 = liveSearchStruct.liveAweme;
                    if (liveSearchAweme2 != null) {
                        liveSearchAweme2.source = SearchResultSource.INSTANCE;
                        // searchId takes the controller's keyword field, which was just set to the
                        // new impression id.
                        liveSearchAweme2.searchId = this.presenter.keyword;
                        liveSearchAweme2.keyword = str;
                        liveSearchAweme2.extraInfo = this.presenter.searchType;
                    }
                }
                this.presenter.source.showRefreshedItems(arrayList, FeedLoadType3.SEARCH_REFRESH);
                TraceLogger.end("LiveSearchPresenter@67c.refreshSearchList$1");
                return;
            }
            // With no cards, a non-paging feed load runs for the same keyword; the loading flag
            // was already cleared above.
            this.presenter.loadFeed(this.keyword, false);
            TraceLogger.end("LiveSearchPresenter@67c.refreshSearchList$1");
            return;
        }
        TraceLogger.end("LiveSearchPresenter@67c.refreshSearchList$1");
    }
}
