/*
 * Labels a tab with the owner's tabTitles entry at the given index, leaving the tab unchanged when
 * the index falls outside the list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class TabItemBinder implements ResultCallback37 {
    public final RegionAddressRepository owner;

    public TabItemBinder(RegionAddressRepository regionaddressrepository) {
        this.owner = regionaddressrepository;
    }

    @Override
    public final void onResult(Tab2 tab, int i) {
        if (i >= 0 && i < this.owner.tabTitles.size()) {
            tab.setText(ListProtector.get(this.owner.tabTitles, i));
        }
    }
}
