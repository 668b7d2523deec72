/*
 * Adapts the search page container assem to ContactSelectorView. Status queries go to the status
 * page of the data source provider held in assem.searchViewModel, and onStatusChanged turns each
 * status into an action: loading during a refresh clears the search list state, an error shows the
 * error view, and success or empty do nothing. getEnabledFlow returns null, so this view offers no
 * enabled state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorSearchPageContainerAssem;

public final class SearchPageStatusView implements ContactSelectorView {

    public final SelectorSearchPageContainerAssem assem;

    @Override
    public final View getView() {
        ((DataSourceProvider) assem.searchViewModel.getValue()).getStatusPage().showErrorView();
        // The error view was shown as a side effect on the line above; getView itself always
        // returns null.
        return null;
    }

    @Override
    public final boolean isRefreshing() {
        return ((DataSourceProvider) assem.searchViewModel.getValue()).getStatusPage().getLoadState().isRefreshing();
    }

    @Override
    public final ValueState<Boolean> getEnabledFlow() {
        return null;
    }

    @Override
    public final View getEmptyView() {
        return ((DataSourceProvider) assem.searchViewModel.getValue()).getStatusPage().getEmptyView();
    }

    public SearchPageStatusView(SelectorSearchPageContainerAssem selectorSearchPageContainerAssem) {
        this.assem = selectorSearchPageContainerAssem;
    }

    @Override
    public final void onStatusChanged(ViewState7 e) {
        switch (e) {
            case LOADING:
                // Reset the list state while a refresh is in progress
                if (isRefreshing()) {
                    PowerList value = (PowerList) assem.searchInput.getValue();
                    // Either the list or its state may be null, in which case the refresh is
                    // skipped.
                    if (value != null) {
                        ListState11<DiffItem2> state = value.getState();
                        if (state != null) {
                            state.refresh(null);
                        }
                    }
                }
                break;
            case ERROR:
                // getView is called only for its side effect of showing the error view; its null
                // result is discarded.
                getView();
                return;
            case SUCCESS:
            case EMPTY:
                break;
            default:
                // Any other constant is rejected with an exception; a null status would already
                // fail at the switch itself.
                throw new NoWhenBranchException();
        }
    }
}
