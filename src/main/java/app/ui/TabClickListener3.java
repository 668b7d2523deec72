/*
 * Forwards a chip reselection to the panel's tabCallback as onTabClick with the same index, doing
 * nothing while no callback is set.
 */
package app.ui;

public final class TabClickListener3 implements OnChipReselectCallback {
    public final XTabPanelView tabAssem;

    public TabClickListener3(XTabPanelView xTabPanelView) {
        this.tabAssem = xTabPanelView;
    }

    @Override
    public final void onReselected(int i, SelectSource selectSource) {
        TabCallback3 tabCallback3 = this.tabAssem.tabCallback;
        if (tabCallback3 != null) {
            tabCallback3.onTabClick(i);
        }
    }
}
