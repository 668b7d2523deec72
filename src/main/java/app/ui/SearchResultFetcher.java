/*
 * Operator contract that fetches a search result for given request parameters and may throw
 * InterruptedException.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam;

public interface SearchResultFetcher extends Operator2 {
    n fetchSearchResult(SearchRequestParam searchRequestParam) throws InterruptedException;
}
