/*
 * Dismissible hook for a search result fragment. It counts as active when there is no start view
 * model or it is the first launch, and cancelling hides the keyboard and the input cursor.
 */
package app.ui;

import android.widget.EditText;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;

public final class SearchKeyboardCallback implements Dismissible {

    public final SearchResultFragmentNew fragment;

    public SearchKeyboardCallback(SearchResultFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        SearchStartViewModel viewModel = fragment.startViewModel;
        return viewModel == null || viewModel.isFirstLaunch;
    }

    @Override
    public void cancel() {
        EditText searchInput = fragment.getSearchInput();
        KeyboardUtils.hideKeyboard(searchInput);
        // Unlike the keyboard call, setCursorVisible needs a non-null input view here.
        EditText searchInput2 = fragment.getSearchInput();
        searchInput2.setCursorVisible(false);
    }
}
