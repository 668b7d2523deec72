/*
 * Tab selection callback for a BaseSearchDynamicTabFragment. A plain selection posts a
 * "tab_search" change event through the fragment's view model provider and stores the chosen
 * filter option. A select-and-load requests data for the option and then publishes whether it
 * differs from the default.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment;

public final class TabSearchSelectionListener implements TabSelectionCallback {
    public final BaseSearchDynamicTabFragment<Object> fragment;

    public TabSearchSelectionListener(BaseSearchDynamicTabFragment<Object> baseSearchDynamicTabFragment) {
        this.fragment = baseSearchDynamicTabFragment;
    }

    @Override
    public final void onTabSelected(SortFilterOption sortFilterOption) {
        BaseSearchDynamicTabFragment<Object> baseSearchDynamicTabFragment = this.fragment;
        // Unlike the plain-fragment variant, the entry method travels as a posted event rather
        // than being written to a field.
        FragmentViewModelProvider.fromFragment(baseSearchDynamicTabFragment).post(new SearchTabChangeEvent("tab_search"));
        baseSearchDynamicTabFragment.selectedFilterOption = sortFilterOption;
    }

    @Override
    public final void onTabSelectedAndLoad(SortFilterOption sortFilterOption) {
        BaseSearchDynamicTabFragment<Object> baseSearchDynamicTabFragment = this.fragment;
        baseSearchDynamicTabFragment.loadSearchData(1, sortFilterOption);
        SearchStartViewModel searchStartViewModel = baseSearchDynamicTabFragment.searchStartModel;
        if (searchStartViewModel != null) {
            LiveData searchSuccessLiveData = searchStartViewModel.getSearchSuccessLiveData();
            if (searchSuccessLiveData != null) {
                // Publishes true for a non-default option. A null view model or LiveData skips the
                // step, and LiveData.setValue must be called on the main thread.
                searchSuccessLiveData.setValue(Boolean.valueOf(!sortFilterOption.isDefaultOption()));
            }
        }
    }
}
