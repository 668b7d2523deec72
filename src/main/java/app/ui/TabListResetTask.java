/*
 * Empties the tab-list assem's tabNames set when refresh loading begins, so TabListReportDelegate
 * sends show events again for items already seen.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchTabListAssem;

public final class TabListResetTask extends PageStateDispatcher {
    public final InboxSearchTabListAssem tabListAssem;

    public TabListResetTask(InboxSearchTabListAssem inboxSearchTabListAssem) {
        this.tabListAssem = inboxSearchTabListAssem;
    }

    @Override
    public final void onRefreshLoading() {
        this.tabListAssem.tabNames.clear();
    }
}
