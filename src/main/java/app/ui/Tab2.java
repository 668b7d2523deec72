/*
 * Holds one tab's text, icon resource, tag and position, along with links to its layout and view.
 * select hands the tab to the parent layout. setText updates the accessibility text, flags the
 * strip for relayout and refreshes the view.
 */
package app.ui;

import android.text.TextUtils;

public final class Tab2 {
    public Object tag;
    public Integer iconRes;
    public TabLayout2 parent;
    public TabView2 view;
    public CharSequence text;
    /**
     * Stays -1 until assigned. TabView2 treats the tab as selected only when this equals the
     * layout's selected position.
     */
    public int position = -1;

    public final void select() {
        TabLayout2 tabLayout = parent;
        if (tabLayout != null) {
            TabLayoutConstants constants = TabLayout2.TAB_LAYOUT_CONSTANTS;
            tabLayout.updateSelection(this, true);
        }
    }

    public final void setText(CharSequence text) {
        // The content description is set only when the text is non-empty.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(text)) {
            TabView2 tabView = view;
            if (tabView != null) {
                tabView.setContentDescription(text);
            }
        }
        this.text = text;
        TabLayout2 tabLayout = parent;
        if (tabLayout != null) {
            tabLayout.needsRelayout = true;
        }
        TabView2 tabView2 = view;
        if (tabView2 != null) {
            tabView2.refreshViews();
        }
    }
}
