/*
 * Posted check that sets the tree root's sticky state according to whether the tab container's
 * visible height on screen equals the sticky view's measured height.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class StickyCheckRunnable implements Runnable {
    public final View stickyView;
    public final MixTabComponent multiTabs;

    public StickyCheckRunnable(MixTabComponent multiTabsTreeNode, View view) {
        this.multiTabs = multiTabsTreeNode;
        this.stickyView = view;
    }

    @Override
    public final void run() {
        // Ignorable throwables are swallowed; any other throwable propagates and skips the end
        // trace marker.
        TraceLogger.begin("MultiTabsTreeNode@4388.checkIsSticky$1$action$1");
        try {
            Rect rect = new Rect();
            // With no tab container the rectangle stays empty, so the offset is 0, which matches
            // only a sticky view whose measured height is 0.
            View tabContainer = this.multiTabs.tabContainer;
            if (tabContainer != null) {
                tabContainer.getGlobalVisibleRect(rect);
            }
            // getGlobalVisibleRect clips to what is shown on screen, so a container that is partly
            // scrolled off yields a smaller height and sticky becomes false.
            int offset = rect.bottom - rect.top;
            this.multiTabs.host.getTabTreeRoot().setSticky(offset == this.stickyView.getMeasuredHeight());
        } catch (Throwable th) {
            if (!LiveCoreSlardar.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MultiTabsTreeNode@4388.checkIsSticky$1$action$1");
    }
}
