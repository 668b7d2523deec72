/*
 * Scroll listener that hides the search input's keyboard when a scroll step is large while search
 * is open.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.profile.business.profile.menu.business.content.search.SearchActionComponent;

public final class SearchScrollListener implements ScrollListener7 {
    public final SearchActionComponent component;

    @Override
    public final void onScrolled(int i, int i2) {
        int i3 = LogConfig.level;
        SearchActionComponent searchActionComponent = this.component;
        StringBuilderUtils.release(StringBuilderUtils.get().append("onScrolled: ").append(i).append(", ").append(i2));
        // Only the second delta is checked, by magnitude: -25 or 25 hides the keyboard, 20 does
        // not, and nothing happens while search is closed.
        if (Math.abs(i2) <= 20 || this.component.isSearchClosed()) {
            return;
        }
        SearchBarView3 searchInput = searchActionComponent.getSearchInput();
        // A missing search input passes null to hideKeyboard instead of skipping the call.
        KeyboardUtils.hideKeyboard(searchInput == null ? null : searchInput.getEditTextView());
        Logger.info("SearchActionComponent", "start slide scroll from active state, and dismiss keyboard");
    }

    public SearchScrollListener(SearchActionComponent searchActionComponent) {
        this.component = searchActionComponent;
    }
}
