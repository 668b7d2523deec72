/*
 * Forwards a suggestion response to the presenter's main handler. Null responses are dropped, and
 * so is any response that arrives while the presenter has no sug listener. Otherwise a runnable
 * holding this callback and the response is posted.
 */
package app.ui;

import Y.ARunnableS75S0200000_9;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

public final class SugResponseCallback implements SugResponseListener {
    public final SugRequestPresenter presenter;

    public SugResponseCallback(SugRequestPresenter sugRequestPresenter) {
        this.presenter = sugRequestPresenter;
    }

    public final void onSugResponse(SearchSugResponse searchSugResponse) {
        if (searchSugResponse != null) {
            SugRequestPresenter sugRequestPresenter = this.presenter;
            if (sugRequestPresenter.sugListener != null) {
                ViewUtils5.postRunnable(sugRequestPresenter.mainHandler, new ARunnableS75S0200000_9(this, searchSugResponse, 4));
            }
        }
    }
}
