/*
 * Keeps a TabLayout in step with a paging view. Scroll-state changes record the current and
 * previous states. Scroll offsets move the tab position, and page selection selects the matching
 * tab. The layout is held weakly, so each callback does nothing once the layout has been
 * collected. Both moving and selecting also log an event.
 */
package app.ui;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener5 implements LiveRoomPageListener {
    public final WeakReference<TabLayout> tabLayoutRef;
    public int scrollState;
    public int previousState;


    public TabPageChangeListener5(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<TabLayout>(tabLayout);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout == null) {
            return;
        }

        // Worked cases: state 2 after 1 gives indicator true and select true; state 2 after 0
        // gives false and false; state 2 after 2 gives false and true; any other current state
        // gives true and true.
        boolean updateIndicator = !(scrollState == 2 && previousState != 1);
        boolean updateSelect = (scrollState != 2) || previousState != 0;
        AsyncLogger.logEvent("explore_tab_bar", new ScrollPositionLogLambda(position, updateSelect, tabLayout));
        // A set ignoreScrollPosition skips exactly one scroll update and is reset, so the next
        // update applies.
        if (!tabLayout.ignoreScrollPosition) {
            tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateSelect);
        } else {
            tabLayout.ignoreScrollPosition = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The old state must be saved before it is overwritten, because both other callbacks read
        // the pair.
        previousState = scrollState;
        scrollState = state;

    }


    @Override
    public void onPageSelected(final int position) {
        TabLayout tab = tabLayoutRef.get();

        // Acts only when the page differs from the selected tab and a tab exists for it; a
        // position at or past the tab count is ignored.
        if (tab != null && tab.getSelectedTabPosition() != position && position < tab.getTabCount()) {
            // The indicator updates when the state is 0, or 2 reached straight from 0; for
            // example, 2 after 1 selects the tab without updating the indicator.
            boolean updateIndicator = (scrollState == 0 || (scrollState == 2 && previousState == 0));
            AsyncLogger.logEvent("explore_tab_bar", new PageSelectedLog(position, updateIndicator));
            tab.selectTab(tab.getTabAt(position), updateIndicator);
        }
    }
}
