/*
 * Ties the search field's cursor to visibility. Hiding hides the cursor and clears the field's
 * focus. Showing makes the cursor visible again but does not request focus.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.fragment.muflist.MufListPageFragment;

// Search visibility listener implementation
public final class SearchFocusListener2 implements VisibilityListener20 {
    public final MufListPageFragment fragment;

    public SearchFocusListener2(MufListPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHide() {
        MufListPageFragment fragment = this.fragment;
        fragment.getSearchBar().getEditTextView().setCursorVisible(false);
        fragment.getSearchBar().getEditTextView().clearFocus();
    }

    @Override
    public final void onShow() {
        this.fragment.getSearchBar().getEditTextView().setCursorVisible(true);
    }
}
