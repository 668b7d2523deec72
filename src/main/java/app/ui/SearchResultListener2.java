/*
 * Callback for a search result with its parameters and mixed feed list, and for later updates to
 * that list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;

public interface SearchResultListener2 {
    void onSearchResult(SearchResultParam param, SearchMixFeedList feedList);

    void onFeedListUpdated(SearchMixFeedList feedList);
}
