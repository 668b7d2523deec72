/*
 * Posted action that resets every tab except the current one. Each such TabTreeNode has its
 * content panel scrolled back to the top, and every card of it that implements Refreshable4 gets
 * refresh4 called. The current tab is left untouched. The work runs inside trace markers;
 * ignorable throwables are swallowed and others propagate.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabVisibilityRunnable implements Runnable {
    public final MixTabComponent multiTabs;

    public TabVisibilityRunnable(MixTabComponent multiTabsTreeNode) {
        this.multiTabs = multiTabsTreeNode;
    }

    public final void updateTabVisibility() {
        MixTabComponent tabNode = this.multiTabs;
        // Read once before the loop, so the tab that is current when the action runs is the one
        // preserved. With three tabs and a current index of 1, tabs 0 and 2 are reset.
        int tabIndex = tabNode.getCurrentTabIndex();
        int index = 0;
        for (Object item : tabNode.tabItems) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, and throwIndexOverflow throws in
            // that case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TabTreeNode node = (TabTreeNode) item;
            if (tabIndex != index) {
                View panel = node.contentPanel;
                // A tab without a content panel skips the scroll reset, but its cards are still
                // refreshed.
                if (panel != null) {
                    panel.setScrollY(0);
                }
                List<MixPageCard> cardNodes = node.cardNodes;
                // Refreshable cards are gathered into a separate list first and refreshed
                // afterwards, so a refresh that changes cardNodes cannot disturb the iteration
                // over that list.
                Collection refreshables = new ArrayList();
                Iterator iterator = cardNodes.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof Refreshable4) {
                        refreshables.add(element);
                    }
                }
                for (Object element : refreshables) {
                    ((Refreshable4) element).refresh4();
                }
            }
            index = nextIndex;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("MultiTabsTreeNode@4388.onEvent$1");
        try {
            updateTabVisibility();
        } catch (Throwable th) {
            if (!LiveCoreSlardar.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiTabsTreeNode@4388.onEvent$1");
    }
}
