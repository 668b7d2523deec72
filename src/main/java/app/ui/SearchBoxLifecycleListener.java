/*
 * Tab view callback that tells the search box model a tab is ready by sending HAVE_XTAB with no
 * flag and a forced update. Every other callback, including create, offset updates, hide, title
 * and destroy, is empty, so only readiness changes search box state.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.entry.searchbox.viewmodel.SearchBoxFYPViewModel;

public final class SearchBoxLifecycleListener implements TabViewCallback {
    public final SearchBoxFYPViewModel viewModel;

    public SearchBoxLifecycleListener(SearchBoxFYPViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onTabReady() {
        SearchBoxFYPViewModel viewModel = this.viewModel;
        viewModel.updateState(SearchBoxEvent.HAVE_XTAB, null, true);
    }

    @Override
    public final void onCreate() {

    }

    @Override
    public final void updateOffset(float offset, boolean isTop, boolean isBottom) {

    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void setTitle(String title) {

    }

    @Override
    public final void onDestroy() {

    }
}
