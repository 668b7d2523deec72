/*
 * One-shot pre-draw hook that picks a layout for the merged tab bar once the bar has a width. It
 * first measures the tabs with boldTabs off and then with it on, and lets the bar fill the
 * viewport at the first setting that fits. If neither fits, it turns fill off, keeps boldTabs on
 * and applies padding so the bar can scroll.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.ss.android.ugc.aweme.notification.v2.MergedNotificationFragment;

import kotlin.Pair;

public final class TabLayoutAdjuster implements ViewTreeObserver.OnPreDrawListener {
    public final View tabBarView;
    public final MergedNotificationFragment fragment;

    public TabLayoutAdjuster(View tabBarView, MergedNotificationFragment fragment) {
        this.tabBarView = tabBarView;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener is removed first, so the adjustment runs on the first pre-draw only, even
        // when the width is still zero and nothing is adjusted.
        ViewUtils2.removeOnPreDrawListener(this.tabBarView.getViewTreeObserver(), this);
        MergedTabBarHelper helper = this.fragment.tabHolder;
        if (helper != null) {
            TabViewPager viewPager = this.fragment.viewPager;
            if (viewPager != null) {
                viewPager.getCurrentItem();
            }
            HorizontalScrollView scrollView = helper.tabScrollView;
            if (scrollView != null && scrollView.getWidth() > 0) {
                // The padding and icon width come from 52 and 36 converted by DpConverter and then
                // DimenUtils3, and the same two values are passed to every measuring call.
                int basePadding = DimenUtils3.toPx(DpConverter.toDp(52));
                int iconWidth = DimenUtils3.toPx(DpConverter.toDp(36));
                Pair<Integer, Boolean> pairFirst = MergedTabBarHelper.measureTabLayout(helper, basePadding, scrollView, iconWidth, false);
                int tabWidth = pairFirst.getFirst().intValue();
                boolean fits = pairFirst.getSecond().booleanValue();
                // measureTabLayout has already applied the padding, so only the fill mode needs
                // setting here.
                if (fits) {
                    scrollView.setFillViewport(true);
                    int logLevel = LogGate.level;
                    Logger2.info("MergedTabBarHelper", "adjustTabLayout: large fits, totalTabs=" + tabWidth);
                } else {
                    Pair<Integer, Boolean> pairFirst2 = MergedTabBarHelper.measureTabLayout(helper, basePadding, scrollView, iconWidth, true);
                    int tabWidth2 = pairFirst2.getFirst().intValue();
                    boolean fits2 = pairFirst2.getSecond().booleanValue();
                    if (fits2) {
                        scrollView.setFillViewport(true);
                        int logLevel = LogGate.level;
                        Logger2.info("MergedTabBarHelper", "adjustTabLayout: small fits, totalTabs=" + tabWidth2);
                    } else {
                        scrollView.setFillViewport(false);
                        // The second measuring call has already set this; the re-equalizing below
                        // reads it again.
                        helper.boldTabs = true;
                        int extraPadding = helper.computeExtraPadding(helper.equalizeTabWidths());
                        // Unlike measureTabLayout, base plus extra padding is applied here with no
                        // fit check.
                        int padding = basePadding + extraPadding;
                        View view = helper.tabScrollView;
                        if (view != null) {
                            view.setPaddingRelative(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
                        }
                        int logLevel = LogGate.level;
                        Logger2.info("MergedTabBarHelper", "adjustTabLayout: enable scroll, totalTabs=" + tabWidth2 + ", scrollWidth=" + scrollView.getWidth() + ", extraPadding=" + extraPadding);
                    }
                }
            }
        }
        // Returning true lets the current frame draw with the new sizes.
        return true;
    }
}
