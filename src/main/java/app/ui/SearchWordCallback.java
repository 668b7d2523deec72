/*
 * Word-suggestion callback for a search result fragment. A hint request prepares hint search and
 * applies the current hint word as a keyword-only request, and a chosen word is pushed into the
 * start view model's suggest-word LiveData.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

public final class SearchWordCallback implements WordSuggestionCallback {

    public final SearchResultFragmentNew fragment;

    public SearchWordCallback(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHintWordNeeded() {
        SearchResultFragmentNew resultFragment = this.fragment;
        resultFragment.prepareHintSearch();
        String hintWord = resultFragment.getHintWord();
        resultFragment.applySearchHint(new SearchRequestInfo(hintWord));
    }

    @Override
    public void onWordSelected(Word word) {
        SearchResultFragmentNew resultFragment = fragment;
        SearchStartViewModel viewModel = resultFragment.startViewModel;
        if (viewModel != null) {
            LiveData<Word> liveData = viewModel.getSuggestWordLiveData();
            if (liveData != null) {
                // Without a view model or LiveData, the selected word is dropped without notice.
                liveData.setValue(word);
            }
        }
    }
}
