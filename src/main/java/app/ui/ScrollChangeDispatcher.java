/*
 * Scroll listener that forwards each scroll change, with its positions unchanged, to every
 * listener in the tab tree root's tab-listener list. The list is fetched again on each event, so
 * listeners added later are reached. If one listener throws, the listeners after it are skipped.
 */
package app.ui;

import android.view.View;

import java.util.List;

public final class ScrollChangeDispatcher implements View.OnScrollChangeListener {
    public final MixTabComponent multiTabs;

    public ScrollChangeDispatcher(MixTabComponent multiTabsTreeNode) {
        this.multiTabs = multiTabsTreeNode;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        for (View.OnScrollChangeListener listener : (List<View.OnScrollChangeListener>) this.multiTabs.host.getTabTreeRoot()
                .getTabListeners()) {
            listener.onScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
