/*
 * When a tab is selected, cuts the owner's tab bar back so the selected tab is last. It trims
 * tabTitles and tabItems to the same length, shortens selections to one entry fewer, and relabels
 * the selected tab. Reselect and unselect do nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class TabTruncator implements TabListener2 {
    public final RegionAddressRepository owner;

    public TabTruncator(RegionAddressRepository regionaddressrepository) {
        this.owner = regionaddressrepository;
    }

    @Override
    public final void onTabReselected(Tab2 tab) {
    }

    @Override
    public final void onTabSelected(Tab2 tab) {
        int i = tab.position;
        int tabCount = this.owner.getTabBar().getTabCount() - 1;
        int i2 = i + 1;
        // Drop every tab after the selected one, then trim the backing lists to match.
        if (i2 <= tabCount) {
            while (true) {
                this.owner.getTabBar().removeTabAt(tabCount);
                if (tabCount == i2) {
                    break;
                }
                tabCount--;
            }
        }
        int size = this.owner.tabTitles.size();
        // The bound is the size before removal, so size minus i2 entries go; a list already no
        // longer than i2 is untouched.
        for (int i3 = i2; i3 < size; i3++) {
            ListUtils14.removeLastOrNull(this.owner.tabTitles);
        }
        int size2 = this.owner.tabItems.size();
        while (i2 < size2) {
            ListUtils14.removeLastOrNull(this.owner.tabItems);
            i2++;
        }
        int size3 = this.owner.selections.size();
        // Starting at i rather than i2 leaves selections with i entries. Example: selecting
        // position 1 with 4 tabs removes tabs 3 and 2, leaves 2 titles and items, and cuts
        // selections to 1.
        for (int i4 = i; i4 < size3; i4++) {
            ListUtils14.removeLastOrNull(this.owner.selections);
        }
        // The bounds check keeps the label unchanged when tabTitles was already shorter than the
        // selected position.
        if (i >= 0 && i < this.owner.tabTitles.size()) {
            tab.setText(ListProtector.get(this.owner.tabTitles, i));
        }
    }

    @Override
    public final void onTabUnselected(Tab2 tab) {
    }
}
