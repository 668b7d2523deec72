/*
 * Keyboard visibility listener for the search bar; it clears the edit text's focus when the
 * keyboard hides and does nothing when it shows.
 */
package app.ui;

public final class SearchBarKeyboardListener implements VisibilityListener20 {
    public final ShareSearchHolder searchBar;

    public SearchBarKeyboardListener(ShareSearchHolder shareSearchHolder) {
        this.searchBar = shareSearchHolder;
    }

    @Override
    public final void onHide() {
        this.searchBar.editText.clearFocus();
    }

    @Override
    public final void onShow() {
    }
}
