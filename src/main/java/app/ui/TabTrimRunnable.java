/*
 * Task created by MultiTabManager that trims the manager's tab list down to cacheCount. It
 * destroys the surplus tabs at the front of the list and reports each removal, all inside a trace
 * section.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

public final class TabTrimRunnable implements Runnable{

    public final MultiTabManager manager;

    public TabTrimRunnable(MultiTabManager manager) {
        this.manager = manager;
    }


    public final void trimExcessTabs() {
        int currentCount = manager.tabItems.size();
        if (currentCount <= manager.cacheCount) {
            return;
        }

        // Removes from the front: 7 tabs with cacheCount 5 give removeCount 2, so the tabs at
        // indices 0 and 1 are destroyed.
        int removeCount = manager.tabItems.size() - manager.cacheCount;
        List<TabItem13> toRemove = manager.tabItems.subList(0, removeCount);

        for (TabItem13 item : toRemove) {
            item.onDestroy();

            MultiTabReporter.reportTabEvent(manager.room != null ? manager.room.getId() : null,
                    manager.room != null ? manager.room.getOwnerUserId() : null,
                    UserService.getInstance().user().getCurrentUserId(), "multi_tab_remove", item.getIndex(),
                    1, null, item.getTabKey());
        }

        // Clearing the subList view removes those tabs from tabItems itself; the loop above must
        // not structurally change tabItems, or the view becomes invalid.
        toRemove.clear();
    }

    @Override
    public final void run() {
        XTraceLogger.beginSection("XMultiTabManager@5889.trimRunnable$1");
        // Throwables that ExceptionFilter does not suppress are rethrown to the caller.
        try {
            trimExcessTabs();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        XTraceLogger.endSection("XMultiTabManager@5889.trimRunnable$1");
    }
}
