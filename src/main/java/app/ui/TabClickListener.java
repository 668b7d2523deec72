/*
 * Click handler that reports a tab click, with the tab and sub indexes fixed at construction, to
 * the adapter's tab event listener.
 */
package app.ui;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final MixTabPagerAdapter adapter;
    public final int tabIndex;
    public final int subIndex;

    public TabClickListener(MixTabPagerAdapter pagerAdapter, int tab, int sub) {
        adapter = pagerAdapter;
        tabIndex = tab;
        subIndex = sub;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's listener is read at click time and is called without a null check, so it
        // must be set by then.
        adapter.tabEventListener.onTabClick(tabIndex, subIndex);
    }
}
