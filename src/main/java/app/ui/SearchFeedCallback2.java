/*
 * Listener contract through which a PovStreamPresenter reports a boolean status, a received
 * SearchMixFeed and load-state changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public interface SearchFeedCallback2 {
    void onStatusChanged(boolean z, PovStreamPresenter presenter);

    void onFeedReceived(SearchMixFeed searchMixFeed, PovStreamPresenter presenter);

    void onStateChanged(LoadState42 loadState, PovStreamPresenter presenter);
}
