/*
 * Tab listener that keeps a pager in step with the tabs. Selecting a tab calls setCurrentItem on
 * the assem's view pager with that tab's position and true; unselect and reselect do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesYourListsMainPageAssem;

public final class SeriesYourListsListener implements TabListener {
    public final SeriesYourListsMainPageAssem assem;

    public SeriesYourListsListener(SeriesYourListsMainPageAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        TabPager viewPager = assem.viewPager;
        // A null pager makes the selection a no-op.
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.position, true);
        }
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }
}
