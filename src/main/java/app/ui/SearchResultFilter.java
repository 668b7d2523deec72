/*
 * Declares two suspend-style filters: one narrows typed results, the other maps IMSearchResult
 * lists using scope and options.
 */
package app.ui;

import java.util.List;

public interface SearchResultFilter<SEARCH_RESULT> {
    Object filterResults(List<? extends SEARCH_RESULT> results, Continuation<? super List<? extends SEARCH_RESULT>> continuation);

    Object filter(List<IMSearchResult> results, SearchScope scope, SearchOptions options, Continuation<? super List<? extends SEARCH_RESULT>> continuation);
}
