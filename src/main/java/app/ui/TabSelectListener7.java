/*
 * Forwards a state change to tabCallback.onSelect with the index, only when the change flag is
 * true and a callback is set.
 */
package app.ui;

public final class TabSelectListener7 implements OnStateChangeListener {
    public final XTabPanelView tabAssem;

    public TabSelectListener7(XTabPanelView xTabPanelView) {
        this.tabAssem = xTabPanelView;
    }

    @Override
    public final void onStateChanged(int i, boolean z, SelectSource selectSource) {
        TabCallback3 tabCallback3;
        if (z && (tabCallback3 = this.tabAssem.tabCallback) != null) {
            tabCallback3.onSelect(i);
        }
    }
}
