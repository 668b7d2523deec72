/*
 * Keeps the search input's cursor in step with the keyboard. On each show or hide it records the
 * new visibility in a shared BooleanRef and sets the cursor of SearchBarAssem's searchInput to
 * match.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.detail.prefab.SearchBarAssem;

public final class SearchBarCallback implements KeyboardAware {
    /**
     * The BooleanRef is passed in by the creator, so the latest keyboard state can also be read
     * outside this callback.
     */
    public final BooleanRef cursorState;
    public final SearchBarAssem searchBar;

    public SearchBarCallback(SearchBarAssem searchBar, BooleanRef cursorState) {
        this.cursorState = cursorState;
        this.searchBar = searchBar;
    }

    @Override
    public final void onKeyboardHide() {
        // The flag is updated before the cursor change, so it reflects the hide even if the cursor
        // call throws.
        cursorState.element = false;
        TextView view = searchBar.searchInput;
        (view == null ? null : view).setCursorVisible(false);
    }

    @Override
    public final void onKeyboardShow() {
        cursorState.element = true;
        TextView view = searchBar.searchInput;
        (view == null ? null : view).setCursorVisible(true);
    }
}
