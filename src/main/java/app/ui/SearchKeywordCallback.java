/*
 * Stores and reads the cached search keyword through a LiveData held inside cacheLiveData on the
 * fragment's start view model. setKeyword writes with setValue, which LiveData allows only on the
 * main thread; getKeyword returns the current value.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

public final class SearchKeywordCallback implements SearchKeywordHolder {

    public final SearchResultFragmentNew fragment;

    public SearchKeywordCallback(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setKeyword(String keyword) {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            // The cast assumes cacheLiveData holds a String MutableLiveData.
            MutableLiveData<String> liveData = (MutableLiveData<String>) viewModel.cacheLiveData.getValue();
            if (liveData != null) {
                liveData.setValue(keyword);
            }
        }
    }

    @Override
    public String getKeyword() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        if (viewModel != null) {
            LiveData<String> liveData = (LiveData<String>) viewModel.cacheLiveData.getValue();
            if (liveData != null) {
                return liveData.getValue();
            }
        }
        // Null comes back when the view model, the inner LiveData or its value is missing, so a
        // caller cannot tell an unset keyword from an absent model.
        return null;
    }
}
