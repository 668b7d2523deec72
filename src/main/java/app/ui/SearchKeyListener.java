/*
 * Key handler for the share search field. Enter clears focus and hides the keyboard; releasing
 * Delete on an empty field replaces the selection with the last contact of the list.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel;

import java.util.List;

public final class SearchKeyListener implements View.OnKeyListener {
    public final ShareSearchFragment fragment;
    public final EditText editText;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // 66: KEYCODE_ENTER, 67: KEYCODE_DEL, action 1: ACTION_UP
        if (i != 66) {
            // For keys other than Enter, only a Delete release is handled; presses and other keys
            // return false so the field processes them as usual.
            if (i == 67 && keyEvent.getAction() == 1) {
                CharSequence text = TextAccessHelper.getText(this.editText,
                        new AccessToken("dzBzEjRtQsnSQDAePLjRc3NjR5jkxKg5HCDgz1xx5nQJLEkrG81l0VrHbjdLbAchn1bkSgaL8cS9KH82Ztixqc5lXV865G4LhR6tZMzgfO==",
                        null));
                // A non-empty field lets Delete edit the text normally; only an empty or null text
                // changes the selection and consumes the key.
                if (text == null || text.length() == 0) {
                    ShareMoreViewModel moreViewModel = this.fragment.getMoreViewModel();
                    List<IMContact> value = moreViewModel.contacts.getValue();
                    List list;
                    // takeLast(1) keeps just the last contact, e.g. [a, b, c] becomes [c]; a null
                    // contact list gives an empty selection.
                    if (value == null || (list = ListUtils17.takeLast(1, value)) == null) {
                        list = EmptyList2.INSTANCE;
                    }
                    moreViewModel.setSelectedContacts(list);
                    return true;
                }
            }
            return false;
        }
        // Enter is consumed on both press and release, since its action is never checked.
        ShareSearchFragment shareSearchFragment = this.fragment;
        View searchInput = shareSearchFragment.searchInput;
        if (searchInput != null) {
            searchInput.clearFocus();
        }
        KeyboardUtils.hideSoftInput(shareSearchFragment.searchInput);
        return true;
    }

    public SearchKeyListener(ShareSearchFragment shareSearchFragment, EditText editText) {
        this.fragment = shareSearchFragment;
        this.editText = editText;
    }
}
