/*
 * Focus listener that moves the search component to the ACTIVE state when its view gains focus
 * while search is closed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActionComponent component;

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchActionComponent searchActionComponent = this.component;
        // Losing focus, or gaining it while search is already open, changes nothing and logs
        // nothing.
        if (z && searchActionComponent.isSearchClosed()) {
            searchActionComponent.onSearchStateChanged(new SearchResult2(SearchState2.ACTIVE));
            int i = LogConfig.level;
            Logger.info("SearchActionComponent", "searchView hasFocus, and expand the pane");
        }
    }

    public SearchFocusListener(SearchActionComponent searchActionComponent) {
        this.component = searchActionComponent;
    }
}
