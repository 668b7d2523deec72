/*
 * Edit-bar wrapper that shows or hides a fragment's search bar container and returns the
 * fragment's search EditText.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.EditText;

import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

public final class SearchViewVisibilityController implements SearchEditBar {

    public final BaseDiscoverAndSearchFragmentNew fragment;

    public SearchViewVisibilityController(BaseDiscoverAndSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hide() {
        ViewGroup bar = fragment.searchBarContainer;
        if (bar != null) {
            // The values 8 and 0 are View.GONE and View.VISIBLE, so a hidden bar gives up its
            // layout space; a null container is skipped in both directions.
            ViewVisibilityUtils.setViewVisibility(8, bar);
        }
    }

    @Override
    public void show() {
        ViewGroup bar = fragment.searchBarContainer;
        if (bar != null) {
            ViewVisibilityUtils.setViewVisibility(0, bar);
        }
    }

    @Override
    public EditText getEditText() {
        return fragment.searchEditText;
    }
}
