/*
 * Mutable tab model. setText stores the text, marks the owning layout dirty and asks the tab's
 * view to refresh.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

/**
 * A single tab: its text, owning layout, view and position.
 */
public final class TabItem4 {

    public CharSequence text;
    public ScrollHostA parent;
    public TabItemView2 view;
    /**
     * A value of -1 marks a tab that is not placed in a layout; TabSyncController.removeTabs
     * resets it to -1.
     */
    public int position = -1;

    public void setText(CharSequence str) {
        // The content description is set whenever the new text is non-empty and a view is
        // attached.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(str)) {
            View view = this.view;
            if (view != null) {
                view.setContentDescription(str);
            }
        }
        this.text = str;
        ScrollHostA scrollHostA = this.parent;
        if (scrollHostA != null) {
            scrollHostA.dirty = true;
        }
        TabItemView2 tabItemView2 = this.view;
        if (tabItemView2 != null) {
            tabItemView2.refresh();
        }
    }
}
