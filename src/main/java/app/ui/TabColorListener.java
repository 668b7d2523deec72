/*
 * Item listener that recolours a tab's title from a theme attribute when the tab attaches or is
 * selected, and records the selected tab's index on the controller.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TabColorListener implements ItemStateListener {
    public final TabIndicatorController owner;

    public TabColorListener(TabIndicatorController controller) {
        this.owner = controller;
    }

    @Override
    public final void onAttach(Config3 tab) {
        TabIndicatorController.applyTabTextColor(tab, R.attr.esi);
    }

    @Override
    public final void onSelected(Config3 tab, boolean selected, boolean isNew) {
        TabIndicatorController.applyTabTextColor(tab, R.attr.esf);
        // The colour and the index are applied whatever the selected flag says. A null tab stores
        // -1.
        this.owner.selectedTab = tab != null ? tab.index : -1;
    }

    @Override
    public final void onDetach(Config3 tab) {
    }
}
