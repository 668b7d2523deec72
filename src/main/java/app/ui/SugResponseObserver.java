/*
 * Handles each suggestion response emitted for one request. It stamps the queryKey and marks that
 * a response arrived. A pre-request result is stored in the presenter's preload cache. A normal
 * response stops timing, records onSugShowTime, is offered to the matching holder, and is handed
 * to the presenter unless its query was already handled.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SugResponseObserver implements ValueObserver {
    public final SugRequestPresenter presenter;
    public final String query;
    public final AtomicBoolean hasResponse;
    public final SearchParam2 searchParam;
    public final SugResponseHolder responseHolder;

    public SugResponseObserver(SugRequestPresenter presenter, String query, AtomicBoolean hasResponse, SearchParam2 searchParam, SugResponseHolder responseHolder) {
        this.presenter = presenter;
        this.query = query;
        this.hasResponse = hasResponse;
        this.searchParam = searchParam;
        this.responseHolder = responseHolder;
    }

    @Override
    public final void onNext(Object obj) {
        SugRequestPresenter sugRequestPresenter = this.presenter;
        String str = this.query;
        AtomicBoolean atomicBoolean = this.hasResponse;
        SearchParam2 searchParam2 = this.searchParam;
        SugResponseHolder sugResponseHolder = this.responseHolder;
        SearchSugResponse searchSugResponse = (SearchSugResponse) obj;
        // A response without an origin query is ignored and does not set hasResponse.
        if (TextUtils.isEmpty(searchSugResponse.originQuery)) {
            return;
        }
        // From here on, queryKey keys the preload cache and the handled-query check.
        searchSugResponse.queryKey = searchSugResponse.originQuery;
        atomicBoolean.set(true);
        // Pre-requests only warm the cache: they skip timing, show time and handleResponse.
        if (PreRequestFlag.isEnabled() && searchParam2.isPreRequest() > 0) {
            sugRequestPresenter.preloadCache.put(searchSugResponse.queryKey, searchSugResponse);
            sugResponseHolder.offerResponse(searchSugResponse);
            SugCacheStates.publish(searchSugResponse);
            return;
        }
        SugRequestTracker tracker = SugRequestTrackers.get(searchParam2.getKeywords());
        tracker.markEnd();
        // The show time is the tracker's end time minus its start time.
        sugRequestPresenter.onSugShowTime = tracker.endTime - tracker.startTime;
        // A response for this observer's query goes to its own holder. A response for another
        // query goes to the presenter's pending holder for that query, and is offered nowhere if
        // no such holder exists.
        if (str.equals(searchSugResponse.originQuery)) {
            sugResponseHolder.offerResponse(searchSugResponse);
            tracker.onResult(searchSugResponse.getResultData());
        } else {
            SugResponseHolder sugResponseHolder2 = sugRequestPresenter.pendingHolders.get(searchSugResponse.originQuery);
            if (sugResponseHolder2 != null) {
                sugResponseHolder2.offerResponse(searchSugResponse);
                tracker.onResult(searchSugResponse.getResultData());
            }
        }
        // handleResponse runs only if the presenter has not recorded this queryKey as handled.
        if (!sugRequestPresenter.handledQueries.containsKey(searchSugResponse.queryKey)) {
            sugRequestPresenter.handleResponse(searchSugResponse);
            return;
        }
    }
}
