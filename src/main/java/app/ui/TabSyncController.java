/*
 * Mirrors the items of a pager's adapter as tabs in a ScrollHostA. insertTabs and removeTabs edit
 * a range of tabs, rebuildTabs recreates all of them, and syncSelectedTab aligns the selected tab
 * with the pager's current page. Each new tab gets its label from the label binder before it is
 * added. While dataSource is null, inserts and rebuilds add no tabs. TabDataObserver follows each
 * range edit with syncSelectedTab.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

/**
 * Keeps the tabs of a tab layout in sync with the pages of a pager.
 * Handles tab insertion, removal, and dataset changes.
 */
public final class TabSyncController {
    public final ScrollHostA tabLayout;
    public final PagerView viewPager;
    public final TabLabelBinder labelBinder;
    public ViewItemOperator dataSource;
    public boolean pendingSync;

    public TabSyncController(ScrollHostA tabLayout, PagerView viewPager, SearchTabLabelApplier labelBinder) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.labelBinder = labelBinder;
    }

    /**
     * Insert tabs for items [start, start+count).
     */
    public final void insertTabs(int start, int count) {
        // start may equal the tab count, which appends; a non-positive count or an out-of-range
        // start does nothing.
        if (start < 0 || start > tabLayout.getTabCount() || count <= 0) {
            return;
        }
        ViewItemOperator adapter = dataSource;
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getState().getItemCount();
        // Only tabs missing relative to the adapter are added, capped at count. For example, 5
        // items, 3 tabs and a count of 4 add 2 tabs, at start and start+1.
        int numToAdd = itemCount - tabLayout.getTabCount();
        if (numToAdd < 0) {
            numToAdd = 0;
        } else if (numToAdd > count) {
            numToAdd = count;
        }
        int end = start + numToAdd;
        for (int i = start; i < end; i++) {
            TabItem4 tab = tabLayout.createTabItem();
            labelBinder.bind(tab, i);
            tabLayout.addTab(tab, i, false);
        }
    }

    /**
     * Full rebuild of tabs from adapter data.
     */
    public final void rebuildTabs() {
        // All tabs are removed first, even when dataSource is null, which leaves the layout empty.
        tabLayout.removeAllTabs();
        ViewItemOperator adapter = dataSource;
        if (adapter != null) {
            int itemCount = adapter.getState().getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabItem4 tab = tabLayout.createTabItem();
                labelBinder.bind(tab, i);
                // Appending at the current list size keeps the tabs in adapter order.
                tabLayout.addTab(tab, tabLayout.tabs.size(), false);
            }
            if (itemCount > 0) {
                int maxIndex = tabLayout.getTabCount() - 1;
                int targetIndex = viewPager.getCurrentItem();
                // The pager position is clamped to the last tab; for example, page 7 with 5 tabs
                // selects index 4.
                if (targetIndex > maxIndex) {
                    targetIndex = maxIndex;
                }
                if (targetIndex != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(targetIndex), true);
                }
            }
        }
    }

    /**
     * Remove tabs for items [start, start+count).
     */
    public final void removeTabs(int start, int count) {
        // A negative start is ignored, and the loop stops early once the tab at start no longer
        // exists.
        if (start < 0) return;
        // Each pass removes the tab at the same index; later tabs shift into its place
        for (int i = start; i < tabLayout.getTabCount() && count > 0; count--) {
            ScrollHostA tabs = tabLayout;
            TabItem4 selectedTab = tabs.selectedTab;
            // The selected position is read before removal so the check below compares against the
            // old index; with no selection it defaults to 0.
            int selectedPos = selectedTab != null ? selectedTab.position : 0;
            tabs.releaseTabView(i);
            TabItem4 removed = (TabItem4) ListProtector.remove(tabs.tabs, i);
            // The removed tab is reset to a blank state before it goes back to the shared pool, so
            // a reused tab starts clean.
            removed.parent = null;
            removed.view = null;
            removed.text = null;
            removed.position = -1;
            ScrollHostA.tabPool.release(removed);
            int itemCount = tabs.tabs.size();
            // Tabs after the removed index are renumbered; removing index 1 of 4 turns the old
            // indices 2 and 3 into 1 and 2.
            for (int j = i; j < itemCount; j++) {
                ListProtector.get(tabs.tabs, j).position = j;
            }
            if (selectedPos == i) {
                // If the removed tab was selected, the tab before it (or index 0) becomes
                // selected, or nothing is selected when the list is now empty.
                TabItem4 fallback = tabs.tabs.isEmpty() ? null : (TabItem4) ListProtector.get(tabs.tabs, Math.max(0, i - 1));
                tabs.selectTab(fallback, true);
            }
        }
    }

    /**
     * Sync the selected tab with the current viewPager position.
     */
    public final void syncSelectedTab() {
        if (tabLayout.getTabCount() > 0) {
            int maxIndex = tabLayout.getTabCount() - 1;
            int currentItem = viewPager.getCurrentItem();
            // Uses the same clamping as rebuildTabs, and selects only when the selection differs;
            // with no tabs, nothing happens.
            if (currentItem > maxIndex) {
                currentItem = maxIndex;
            }
            if (currentItem != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
            }
        }
    }
}
