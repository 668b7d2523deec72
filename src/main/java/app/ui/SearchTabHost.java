/*
 * Adapts a SearchResultFragmentNew to SearchTabHost2 by reading from the fragment's
 * SearchStartViewModel. Tab names come from SearchTabManager by index. Status and tab-change live
 * data and the current index come from the view model, which is read fresh on each call.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

public final class SearchTabHost implements SearchTabHost2 {

    public final SearchResultFragmentNew fragment;

    public SearchTabHost(SearchResultFragmentNew searchResultFragmentNew) {
        this.fragment = searchResultFragmentNew;
    }

    @Override // app.ui.SearchTabHost2
    public String getTabName(int index) {
        return SearchTabManager.getTabNameOrEmpty(index);
    }

    @Override // app.ui.SearchTabHost2
    public NextLiveData<Integer> getSearchStatusLiveData() {
        // The view model field can be null, in which case this returns null rather than live data.
        SearchStartViewModel searchStartViewModel = this.fragment.searchStartViewModel;
        if (searchStartViewModel != null) {
            return searchStartViewModel.getSearchStatusLiveData();
        }
        return null;
    }

    @Override // app.ui.SearchTabHost2
    public int getTabIndex() {
        SearchStartViewModel searchStartViewModel = this.fragment.searchStartViewModel;
        if (searchStartViewModel != null) {
            LiveData<Integer> data = searchStartViewModel.getSearchStatusLiveData();
            if (data != null) {
                Integer num = data.getValue();
                if (num != null) {
                    return num.intValue();
                }
            }
        }
        // -1 covers a missing view model, missing live data, or live data that holds no value yet.
        return -1;
    }

    @Override // app.ui.SearchTabHost2
    public NextLiveData<Integer> getTabChangeLiveData() {
        SearchStartViewModel searchStartViewModel = this.fragment.searchStartViewModel;
        if (searchStartViewModel != null) {
            // The value held by tabChangeLiveData is cast, so a stored object that is not a
            // NextLiveData throws ClassCastException.
            return (NextLiveData<Integer>) searchStartViewModel.tabChangeLiveData.getValue();
        }
        return null;
    }
}
