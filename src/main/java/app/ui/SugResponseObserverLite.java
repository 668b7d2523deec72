/*
 * Handles each suggestion response like SugResponseObserver but does not record a show time on the
 * presenter. It stamps queryKey from the origin query and sets hasResponse. It then either caches
 * a pre-request result, or stops the tracker, offers the response to the matching holder and
 * passes it to handleResponse when its query is not yet handled.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SugResponseObserverLite implements ValueObserver {
    public final SugRequestPresenter presenter;
    public final String query;
    public final AtomicBoolean hasResponse;
    public final SearchParam2 searchParam;
    public final SugResponseHolder responseHolder;

    public SugResponseObserverLite(SugRequestPresenter presenter, String query, AtomicBoolean hasResponse, SearchParam2 searchParam, SugResponseHolder responseHolder) {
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
        // Empty origin queries end the call before hasResponse is set.
        if (TextUtils.isEmpty(searchSugResponse.originQuery)) {
            return;
        }
        searchSugResponse.queryKey = searchSugResponse.originQuery;
        atomicBoolean.set(true);
        // A pre-request response is cached, offered and published, with no tracker update and no
        // handleResponse.
        if (PreRequestFlag.isEnabled() && searchParam2.isPreRequest() > 0) {
            sugRequestPresenter.preloadCache.put(searchSugResponse.queryKey, searchSugResponse);
            sugResponseHolder.offerResponse(searchSugResponse);
            SugCacheStates.publish(searchSugResponse);
            return;
        }
        SugRequestTracker tracker = SugRequestTrackers.get(searchParam2.getKeywords());
        tracker.markEnd();
        // A different origin query is routed to the presenter's pending holder for that query, if
        // there is one.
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
        // Queries already present in handledQueries are not handled again.
        if (!sugRequestPresenter.handledQueries.containsKey(searchSugResponse.queryKey)) {
            sugRequestPresenter.handleResponse(searchSugResponse);
            return;
        }
    }
}
