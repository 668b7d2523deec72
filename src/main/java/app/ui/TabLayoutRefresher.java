/*
 * Zero-argument callback that instantly scrolls the strip's tab layout to the current tab when its
 * scroll position is out of step with the selected tab, and returns Unit. Under experiment variant
 * 1 it waits for a finished layout, registering a layout-change listener if layout is still
 * pending. In that variant it also scrolls when the selected scroll X is 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabLayoutRefresher extends LambdaBase implements Function0 {

    public final MainTabStrip strip;

    public TabLayoutRefresher(MainTabStrip strip) {
        super(0);
        this.strip = strip;
    }

    @Override
    public final Object invoke() {
        if (((Number) TabScrollExperiment.variant.getValue()).intValue() == 1) {
            if (strip.tabLayout.isLaidOut() && !strip.tabLayout.isLayoutRequested()) {
                boolean hasRange = strip.tabLayout.getTabLayoutScrollRange() > 0;
                boolean needScroll =
                    hasRange &&
                    (strip.tabLayout.getSelectedScrollX() == 0
                        || strip.tabLayout.getSelectedScrollX() != strip.tabLayout.getScrollX());

                // Skipped while a scroll animation is running, so an animated scroll is not cut
                // short.
                if (needScroll && !strip.tabLayout.isScrollAnimRunning()) {
                    strip.tabLayout.scrollToTabInstant(strip.currentTabIndex);
                }
            } else {
                strip.tabLayout.addOnLayoutChangeListener(
                    new LayoutChangeDispatcher4(strip, 7));
            }
        } else {
            boolean hasRange = strip.tabLayout.getTabLayoutScrollRange() > 0;
            if (hasRange &&
                strip.tabLayout.getSelectedScrollX() != strip.tabLayout.getScrollX() &&
                !strip.tabLayout.isScrollAnimRunning()) {
                strip.tabLayout.scrollToTabInstant(strip.currentTabIndex);
            }
        }
        return Unit.INSTANCE;
    }
}
