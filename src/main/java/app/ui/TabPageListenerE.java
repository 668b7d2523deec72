/*
 * Updates a weakly held tab layout from page events. It tracks the last two scroll states so that
 * scrolling decides whether the indicator moves and animates, and selection decides which flag to
 * pass.
 */
package app.ui;

import java.lang.ref.WeakReference;

// Syncs tab layout state with ViewPager page changes
public final class TabPageListenerE extends PageChangeListener8 {

    public final WeakReference<TabLayout2> tabLayoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabPageListenerE(TabLayout2 tabLayout) {
        this.tabLayoutRef = new WeakReference<TabLayout2>(tabLayout);
        // Both states start at 0, the same as the default for int fields.
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The prior state is copied before the new one overwrites it, so both stay available.
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout2 tabLayout = this.tabLayoutRef.get();
        if (tabLayout == null) {
            return;
        }
        boolean updateIndicator = true;
        boolean animate = true;
        // Only state 2 alters the defaults: the indicator update is dropped unless the previous
        // state was 1, and animation is dropped if the previous state was 0. Example: 1 then 2
        // keeps both flags true.
        if (this.scrollState == 2 && this.previousScrollState != 1) {
            updateIndicator = false;
        }
        if (this.scrollState == 2) {
            animate = this.previousScrollState != 0;
        }
        tabLayout.setScrollPosition(position, positionOffset, updateIndicator, animate);
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout2 tabLayout = this.tabLayoutRef.get();
        // Exits for a collected layout, for the already selected tab, or for a position outside
        // the tab count.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == position || position >= tabLayout.getTabCount()) {
            return;
        }
        int currentState = this.scrollState;
        // True when the state is 0, or when state 2 follows state 0.
        tabLayout.selectTab(tabLayout.getTabAt(position), currentState == 0 || (currentState == 2 && this.previousScrollState == 0));
    }
}
