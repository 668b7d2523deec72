/*
 * Rebuilds the tabs of a TabLayout2 through refreshTabs whenever the observed data set reports it
 * changed or was invalidated.
 */
package app.ui;

import android.database.DataSetObserver;

public final class TabLayoutDataObserver extends DataSetObserver {
    public final TabLayout2 tabLayout;

    @Override
    public final void onChanged() {
        tabLayout.refreshTabs();
    }

    @Override
    public final void onInvalidated() {
        tabLayout.refreshTabs();
    }

    public TabLayoutDataObserver(TabLayout2 tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }
}
