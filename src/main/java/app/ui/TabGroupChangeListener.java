/*
 * Reacts to a change in the tab group's items by recomputing the right-icon state, refreshing the
 * feed panel and reapplying the current selection, in that order, each step reading panelAssem's
 * current tab state.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabGroupViewModel;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem;

import java.util.List;

public final class TabGroupChangeListener implements ListChangeListener2 {
    public final XTabPanelAssem panelAssem;

    public TabGroupChangeListener(XTabPanelAssem xTabPanelAssem) {
        this.panelAssem = xTabPanelAssem;
    }

    @Override
    public final void onItemsChanged(List<? extends TabItem6> list, List<? extends TabItem6> list2) {
        ITabStrip tabStrip = this.panelAssem.getTabStrip();
        // Icons are turned on (first flag true) only when a tab strip exists, still contains the
        // current state's owner tab, and the panel can scroll; a missing strip or owner turns them
        // off.
        if (tabStrip == null || !tabStrip.hasTab(this.panelAssem.getCurrentTabState().owner) || !this.panelAssem.canScrollPanel()) {
            TabRightIconHost tabView = this.panelAssem.getTabView();
            if (tabView != null) {
                tabView.updateIcons(false, false);
            }
        } else {
            TabRightIconHost tabView = this.panelAssem.getTabView();
            if (tabView != null) {
                tabView.updateIcons(true, false);
            }
        }
        XTabPanelAssem assem = this.panelAssem;
        TabPanelHost feedFragment = assem.getFeedFragment();
        if (feedFragment != null) {
            feedFragment.refreshPanel();
        }
        XTabGroupViewModel xTabGroupViewModel = assem.getXTabGroupViewModel2();
        List tabs = assem.getCurrentTabState().tabs;
        xTabGroupViewModel.selectTab(assem.getCurrentTabState().selectedTab, tabs);
    }
}
