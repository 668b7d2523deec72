/*
 * Sends search load outcomes to the controller it wraps. Each callback first clears the
 * controller's loading flag, then shows items, the empty state or a load-more error through the
 * controller's source. A non-empty page replaces the stored response and is shown as a refresh or
 * a load-more, depending on the flag.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchStruct;

import java.util.List;

public final class SearchFeedCallback implements SearchLoadCallback {
    public final SearchFeedController presenter;

    public SearchFeedCallback(SearchFeedController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResultLoaded(SearchResultPage response, boolean isLoadMore) {
        presenter.loading = false;
        boolean hasMore = response.hasMore;
        List<LiveSearchStruct> liveList = response.liveList;
        // A null or empty list never replaces the stored response.
        if (liveList != null && !liveList.isEmpty()) {
            presenter.searchResponse = response;
            if (isLoadMore) {
                presenter.source.showItems(liveList, hasMore, FeedLoadType3.FEED_LOAD_MORE);
                return;
            }
            presenter.source.showItems(liveList, hasMore, FeedLoadType3.FEED_REFRESH);
            return;
        }
        // A missing result counts as a load-more error when paging or when something was loaded
        // before. For example, isLoadMore false with no stored response gives showEmpty, but the
        // same call after an earlier page gives showLoadMoreError.
        if (isLoadMore || presenter.searchResponse != null) {
            presenter.source.showLoadMoreError();
        } else {
            presenter.source.showEmpty();
        }
    }

    @Override
    public void onLoadFailed(boolean isLoadMore) {
        presenter.loading = false;
        // Uses the same fallback as an empty page and leaves the stored response untouched.
        if (isLoadMore || presenter.searchResponse != null) {
            presenter.source.showLoadMoreError();
        } else {
            presenter.source.showEmpty();
        }
    }

    @Override
    public void onRefreshFailed(boolean isLoadMore) {
        presenter.loading = false;
        // Handled exactly like a failed load.
        if (isLoadMore || presenter.searchResponse != null) {
            presenter.source.showLoadMoreError();
        } else {
            presenter.source.showEmpty();
        }
    }
}
