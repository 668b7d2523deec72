/*
 * Reports top tab fading and paging to the search box model, neither of them forced. Full
 * transparency sends HIDE_TOP_TAB_ALPHA, and any nonzero page scroll state sends HIDE_TOP_TAB.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxContainerAssem;
import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel;

public final class SearchBoxTopTabListener implements AlphaVisibilityListener {
    public final SearchBoxContainerAssem container;

    public SearchBoxTopTabListener(SearchBoxContainerAssem container) {
        this.container = container;
    }

    @Override
    public final void onAlphaChanged(float alpha) {
        // The model is fetched from the container on every call rather than stored in this
        // listener.
        SearchBoxFYPViewModel viewModel = container.getSearchBoxViewModel();

        // The comparison with 0.0f is exact, so an alpha of 0.01 sends nothing.
        if (alpha == 0.0f) {
            viewModel.updateState(SearchBoxEvent.HIDE_TOP_TAB_ALPHA, null, false);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        SearchBoxFYPViewModel viewModel = container.getSearchBoxViewModel();

        // Only state 0 is ignored; states such as 1 or 2 both send HIDE_TOP_TAB.
        if (state != 0) {
            viewModel.updateState(SearchBoxEvent.HIDE_TOP_TAB, null, false);
        }
    }
}
