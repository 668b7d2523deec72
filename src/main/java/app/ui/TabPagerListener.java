/*
 * Keeps a ViewPager in step with a tab strip: selecting a tab moves the pager to that tab's
 * position. Unselect does nothing and can be overridden; reselect is final and does nothing.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public class TabPagerListener implements FriendsTabObserver {
    public final ViewPager pager;

    public TabPagerListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public void onTabUnselected(TabItem10 tab) {
    }

    @Override
    public final void onTabReselected(TabItem10 tab) {
    }

    @Override
    public void onTabSelected(TabItem10 tab) {
        this.pager.setCurrentItem(tab.position);
    }
}
