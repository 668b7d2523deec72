/*
 * Builds a new TabSelectionAnimator bound to the tab strip on every invoke, or returns null when
 * any gate fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.OptValue;

import kotlin.jvm.functions.Function0;

// Creates the selection animator only when the slide-title animation is enabled
// and the tab strip allows animated swiping.
public final class SlideTitleAnimatorProvider extends LambdaBase implements Function0<TabSelectionAnimator> {
    public final TopTabLayout tabStrip;

    public SlideTitleAnimatorProvider(TopTabLayout tabStrip) {
        super(0);
        this.tabStrip = tabStrip;
    }

    @Override
    public final TabSelectionAnimator invoke() {
        HomepageExperienceConfig expConfig = HomepageExperienceConfig.instance;
        TopTabLayout tabStrip = this.tabStrip;
        OptValue expValue = HomepageExperienceConfig.getExperienceOpt();
        // The experiment flag must be present and equal to 1. A missing options object or a null
        // flag counts as disabled. Swipe mode and the strip's animation switch are checked only
        // after the flag passes.
        boolean isEnabled = expValue != null && (expValue.enableSlideTitleAnimation != null && expValue.enableSlideTitleAnimation == 1)
                && tabStrip.getSwipeMode() && tabStrip.getEnableAnimation();
        // The static config instance must also be non-null, although only its presence is checked.
        if (isEnabled && expConfig != null) {
            TopTabLayout tabStrip2 = this.tabStrip;
            return new TabSelectionAnimator(tabStrip2);
        }
        return null;
    }
}
