/*
 * Tracks keyboard state on the search fragment. A hide that follows a show switches the dialog
 * window to resize with the keyboard, clears the field's focus and records a search-user click at
 * most once per set flag.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;
import android.widget.EditText;

import java.util.ArrayList;

public final class SearchPanelCallback3 implements KeyboardAware {
    public final ShareSearchFragment fragment;
    public final EditText editText;

    @Override // X.KeyboardAware
    public final void onKeyboardHide() {
        ShareSearchFragment shareSearchFragment = this.fragment;
        // Hides are ignored unless the last recorded state is SHOW, so a second hide in a row does
        // nothing.
        if (shareSearchFragment.keyboardState != AnimationType.SHOW) {
            return;
        }
        DialogHandle dialogHandle = shareSearchFragment.getParams().dialogHandle;
        if (dialogHandle != null) {
            Dialog dialog = dialogHandle.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // SOFT_INPUT_ADJUST_RESIZE
                    window.setSoftInputMode(16);
                }
            }
        }
        this.editText.clearFocus();
        ShareSearchFragment shareSearchFragment2 = this.fragment;
        // HIDE is stored so the next hide is ignored until a show sets SHOW again.
        shareSearchFragment2.keyboardState = AnimationType.HIDE;
        if (shareSearchFragment2.shouldReportSearchUser) {
            ArrayList list = ShareClickReporter.clickTypes;
            if (list != null) {
                list.add(Integer.valueOf(ShareClickType.SEARCH_USER.getValue()));
            }
            // The flag is cleared even when the click list is null, so that click is then not
            // recorded at all.
            this.fragment.shouldReportSearchUser = false;
        }
    }

    @Override // X.KeyboardAware
    public final void onKeyboardShow() {
        this.fragment.keyboardState = AnimationType.SHOW;
    }

    public SearchPanelCallback3(ShareSearchFragment shareSearchFragment, EditText editText) {
        this.fragment = shareSearchFragment;
        this.editText = editText;
    }
}
