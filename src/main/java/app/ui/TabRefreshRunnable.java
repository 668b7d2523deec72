/*
 * Posted action that re-applies the tab component's current tab index as its selection, inside
 * trace markers. Ignorable throwables are swallowed; others are rethrown and skip the end marker.
 */
package app.ui;

public final class TabRefreshRunnable implements Runnable {
    public final MixTabComponent multiTabs;

    public TabRefreshRunnable(MixTabComponent multiTabsTreeNode) {
        this.multiTabs = multiTabsTreeNode;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MultiTabsTreeNode@4388.prepareListener$7$1");
        try {
            MixTabComponent tabNode = this.multiTabs;
            // The index is read when the action runs, not when it was posted.
            tabNode.updateTabSelection(tabNode.getCurrentTabIndex());
        } catch (Throwable th) {
            if (!LiveCoreSlardar.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiTabsTreeNode@4388.prepareListener$7$1");
    }
}
