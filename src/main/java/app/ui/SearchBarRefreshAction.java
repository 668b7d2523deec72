/*
 * Refreshes search results by resolving the search bar context ability from the scope owned by the
 * edit text and asking its result controller to reload.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility;

public final class SearchBarRefreshAction implements RefreshAction {

    public final PasteAwareEditText hostRef;

    public SearchBarRefreshAction(PasteAwareEditText hostRef) {
        this.hostRef = hostRef;
    }

    @Override
    public void refresh() {
        // A missing ability or result controller makes the refresh a silent no-op.
        ISearchBarContextAbility ability = AbilityRegistry.getAbility(AbilityScope.fromOwner(this.hostRef, null), ISearchBarContextAbility.class, null);
        if (ability != null) {
            SearchMiddlePageCallback resultController = ability.getSearchResultController();
            if (resultController != null) {
                resultController.refreshData();
            }
        }
    }
}
