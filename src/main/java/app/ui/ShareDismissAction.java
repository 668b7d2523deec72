/*
 * Finishes the relation search panel's activity when the title bar's right button is pressed,
 * hiding the keyboard first. The other buttons do nothing.
 */
package app.ui;

import android.widget.EditText;

public final class ShareDismissAction implements ShareActionListener {
    public final RelationSearchHolder panel;

    public ShareDismissAction(RelationSearchHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void onRightClick() {
        RelationSearchHolder relationSearchHolder = this.panel;
        EditText editText = relationSearchHolder.searchInput;
        // With no search input, keyboard hiding is skipped, but the activity still finishes.
        if (editText != null) {
            KeyboardHelper.hideKeyboard(relationSearchHolder.activity, editText);
        }
        this.panel.activity.finish();
    }

    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onTitleClick() {
    }

    @Override
    public final void onTitleLongClick() {
    }
}
