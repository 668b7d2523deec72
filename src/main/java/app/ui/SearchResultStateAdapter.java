/*
 * Adapts a search result fragment to the SearchInnerState contract by reading and writing state on
 * its start view model, its two suggestion controllers and its middle host. Each method
 * null-checks what it touches: getters fall back to 0 or null, and setters do nothing. Two tab
 * values live side by side: the searchTab field, read by getSelectedTab and written by
 * setSearchTabValue, and the search-tab LiveData, written by setInterestIndex and read by
 * getSearchTabValue.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

public final class SearchResultStateAdapter implements SearchInnerState {

    public final SearchResultFragmentNew fragment;

    public SearchResultStateAdapter(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getInnerState() {
        // The entrance is resolved from the fragment and its activity and decides which controller
        // reports: e-commerce entrances use ecomSugView, all others generalSugView, and a missing
        // controller yields 0.
        boolean isEcEntrance = EcSearchEntranceUtils.isEcEntrance(SearchEnterViewModels.resolveEntrance(fragment, fragment.getActivity()));
        if (isEcEntrance) {
            SearchInnerStateController ecSugController = fragment.ecomSugView;
            return ecSugController != null ? ecSugController.getInnerState() : 0;
        } else {
            SearchInnerStateController generalSugController = fragment.generalSugView;
            return generalSugController != null ? generalSugController.getInnerState() : 0;
        }
    }

    @Override
    public void setInterestIndex(int index) {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            LiveData<Integer> liveData = viewModel.getSearchTabLiveData();
            if (liveData != null) {
                liveData.setValue(index);
            }
        }
    }

    @Override
    public void resetInnerStates() {
        // Both controllers are reset to 0 whatever the entrance, whereas getInnerState reads only
        // one of them.
        SearchInnerStateController ecomSugView = fragment.ecomSugView;
        if (ecomSugView != null) {
            ecomSugView.setInnerState(0);
        }
        SearchInnerStateController generalSugView = fragment.generalSugView;
        if (generalSugView != null) {
            generalSugView.setInnerState(0);
        }
    }

    @Override
    public NextLiveData<Boolean> getSearchStatusLiveData() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        // The cast assumes searchStatusLiveData holds a Boolean NextLiveData; with no view model
        // the result is null.
        return viewModel != null ? (NextLiveData<Boolean>) viewModel.searchStatusLiveData.getValue() : null;
    }

    @Override
    public void setSelectedTab(int tab) {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            viewModel.selectedTab = tab;
        }
    }

    @Override
    public NextLiveData<Boolean> getEcMiddleAIStateObservable() {
        SearchResultFragmentHost host = fragment.searchMiddleHost;
        return host != null ? host.getEcMiddleAIStateObservable() : null;
    }

    @Override
    public int getSelectedTab() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        return viewModel != null ? viewModel.searchTab : 0;
    }

    @Override
    public int getSearchTabValue() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            LiveData<Integer> liveData = viewModel.getSearchTabLiveData();
            if (liveData != null) {
                Integer value = liveData.getValue();
                return value != null ? value : 0;
            }
        }
        return 0;
    }

    @Override
    public void setSearchTabValue(Integer index) {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            // A null index is stored as 0; for example, setSearchTabValue(null) followed by
            // getSelectedTab() gives 0.
            viewModel.searchTab = index != null ? index : 0;
        }
    }
}
