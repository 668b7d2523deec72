/*
 * Immutable holder for the context, search parameters, source and tab name that search results
 * use.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class SearchResultContext {
    public final Context context;
    public final SearchResultParam param;
    public final SearchParams2 searchParams2;
    public final SearchContextSource source;
    public final String tabName;

    /**
     * References are kept as given, and no argument is checked for null.
     */
    public SearchResultContext(Context context, SearchResultParam searchResultParam, SearchParams2 searchParams2, SearchContextSource source, String tabName, Bundle bundle) {
        this.context = context;
        this.param = searchResultParam;
        this.searchParams2 = searchParams2;
        this.source = source;
        this.tabName = tabName;
    }
}
