package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Keeps the indicator on the target position and, once the animation ends,
// resets the offset and syncs the selected scroll position with the strip.
public final class TabSelectionAnimatorListener extends AnimatorListenerAdapter {
    public final TabIndicatorStrip indicator;
    public final int position;
    public final TopTabLayout tabLayout;

    public TabSelectionAnimatorListener(TabIndicatorStrip indicator, int position, TopTabLayout tabLayout) {
        this.indicator = indicator;
        this.position = position;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The position is set at the start as well, so the indicator reports the target while the
        // animation runs.
        indicator.setMSelectedPosition(position);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        indicator.setMSelectedPosition(position);
        // The offset is cleared only at the end, then the strip's current scroll becomes the
        // selected scroll position.
        indicator.setMSelectionOffset(0.0f);
        tabLayout.setSelectedScrollX(tabLayout.getTabStripScrollX());
    }
}
