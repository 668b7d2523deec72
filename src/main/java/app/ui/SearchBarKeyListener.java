/*
 * Key handling for the share search field. Enter clears focus and hides the keyboard. Releasing
 * delete while the search keyword is empty removes the last selected contact.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel;

import java.util.List;

public final class SearchBarKeyListener implements View.OnKeyListener {
    public final ShareSearchHolder searchBar;

    public SearchBarKeyListener(ShareSearchHolder shareSearchHolder) {
        this.searchBar = shareSearchHolder;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        List list;
        // 66 is KEYCODE_ENTER, 67 is KEYCODE_DEL
        if (keyCode != 66) {
            // Only the release (action 1, ACTION_UP) of delete goes on; every other key and the
            // delete press stay unconsumed.
            if (keyCode != 67 || event.getAction() != 1) {
                return false;
            }
            ShareDialogViewModel shareDialogViewModel = this.searchBar.viewModel;
            if (shareDialogViewModel != null) {
                String value = shareDialogViewModel.searchKeyword.getValue();
                if (value == null) {
                    value = "";
                }
                // A non-empty keyword means delete is editing text, so the field keeps the event.
                // A null keyword counts as empty.
                if (value.length() != 0) {
                    return false;
                }
            }
            ShareDialogViewModel shareDialogViewModel2 = this.searchBar.viewModel;
            if (shareDialogViewModel2 != null) {
                List<IMContact> value2 = shareDialogViewModel2.selectedContacts.getValue();
                // dropLast(1, ...) removes the last selected contact: [a, b, c] becomes [a, b],
                // and [a] becomes empty. A null selection or a null result falls back to
                // EmptyList2.INSTANCE.
                if (value2 == null || (list = ListUtils17.dropLast(1, value2)) == null) {
                    list = EmptyList2.INSTANCE;
                }
                shareDialogViewModel2.updateSelectedContacts(list);
                return true;
            }
            // Without a view model, the delete release is still consumed but the selection is not
            // touched.
            return true;
        }
        ShareSearchHolder shareSearchHolder = this.searchBar;
        shareSearchHolder.editText.clearFocus();
        KeyboardUtils.hideKeyboard(shareSearchHolder.editText);
        return true;
    }
}
