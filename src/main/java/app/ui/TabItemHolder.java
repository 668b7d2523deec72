/*
 * Adapts a top icon into a dynamic-priority left-icon item, passing clicks and visibility changes
 * to the wrapped icon.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.MFLeftIconPriority;

public final class TabItemHolder implements LeftIconItem {
    public final TopIconItem tab;

    public TabItemHolder(TopIconItem tab) {
        this.tab = tab;
    }

    @Override
    public final void performClick() {
        // A click restores the icon's normal tint.
        this.tab.onTintNormal();
    }

    @Override
    public final TopIconItem getItem() {
        return this.tab;
    }

    @Override
    public final String getItemTag() {
        return this.tab.getTag();
    }

    @Override
    public final MFLeftIconPriority getLeftIconPriority() {
        return MFLeftIconPriority.DYNAMIC;
    }

    @Override
    public final void onTabHidden() {
        // When the tab is hidden the icon switches to its selected tint, and when it is shown the
        // icon's onShown runs.
        this.tab.onTintSelected();
    }

    @Override
    public final void onTabShown() {
        this.tab.onShown();
    }

}
