/*
 * Holds the data for one tab (text, icon with optional size and tint pair, mode override, custom
 * view) plus links to the owning AutoCutTabLayout and the TabItemView3 that shows it. Each setter
 * stores its values, then tells the layout to remeasure or refresh its tab views, and finally
 * calls updateTab on the item view so the change is drawn. The listener callbacks only refresh the
 * item view, and every link is null-checked, so a tab can be edited before it is attached.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import kotlin.Pair;

// Tab3: model for a tab item
public final class Tab3 implements IndicatorListener {
    public CharSequence text;
    public Integer iconRes;
    public Integer iconSize;
    public Pair<Integer, Integer> tintColors;
    public Integer mode;
    public View customView;
    public AutoCutTabLayout tabLayout;
    /**
     * Stays -1 until a position is assigned; it is compared with the layout's selected position to
     * decide selection and icon tint.
     */
    public int position = -1;
    public TabItemView3 tabItemView;

    public final void setText(final CharSequence charSequence) {
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(charSequence)) {
            View view = this.tabItemView;
            if (view != null) {
                view.setContentDescription(charSequence);
            }
        }
        this.text = charSequence;
        // Clearing the custom view makes updateTab take the text or icon branch instead of keeping
        // a previously set custom view.
        this.customView = null;
        AutoCutTabLayout autoCutTabLayout = this.tabLayout;
        if (autoCutTabLayout != null) {
            // Makes TabStrip.onMeasure reset every tab's layout params on the next measure pass,
            // since new text can change widths.
            autoCutTabLayout.pendingMeasure = true;
        }
        TabItemView3 tabItemView = this.tabItemView;
        if (tabItemView != null) {
            tabItemView.updateTab();
        }
    }

    public final void setCustomView(View view) {
        this.customView = view;
        AutoCutTabLayout autoCutTabLayout = this.tabLayout;
        if (autoCutTabLayout != null) {
            autoCutTabLayout.invalidateTabViews();
        }
        TabItemView3 tabItemView = this.tabItemView;
        if (tabItemView != null) {
            tabItemView.updateTab();
        }
    }

    public final void setIcon(int i, Integer num, Pair<Integer, Integer> pair) {
        this.iconRes = Integer.valueOf(i);
        // A null size makes the icon view default to 32dp when it is first created.
        this.iconSize = num;
        // The first color is used while the tab is unselected, the second while it is selected.
        this.tintColors = pair;
        AutoCutTabLayout autoCutTabLayout = this.tabLayout;
        if (autoCutTabLayout != null) {
            autoCutTabLayout.invalidateTabViews();
        }
        AutoCutTabLayout autoCutTabLayout2 = this.tabLayout;
        if (autoCutTabLayout2 != null) {
            autoCutTabLayout2.notifyTabChanged(this);
        }
        TabItemView3 tabItemView = this.tabItemView;
        if (tabItemView != null) {
            tabItemView.updateTab();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onTabChanged(Tab3 tab3) {
        // The passed tab is ignored; only this tab's own view is refreshed.
        TabItemView3 tabItemView = this.tabItemView;
        if (tabItemView != null) {
            tabItemView.updateTab();
        }
    }

    @Override
    public final void onUpdate() {
        TabItemView3 tabItemView = this.tabItemView;
        if (tabItemView != null) {
            tabItemView.updateTab();
        }
    }
}
