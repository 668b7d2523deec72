/*
 * Sets up a ViewPropertyAnimator when an animation starts and when it ends, choosing duration,
 * delay and easing curve by screen orientation.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

public final class SheetEnterAnimator extends AnimationCallbackBase {
    public final boolean withDelay;

    public SheetEnterAnimator(boolean z) {
        this.withDelay = z;
    }

    @Override
    public final void onAnimationStart(ViewPropertyAnimator animator) {
        if (DisplayUtils3.isPortrait()) {
            // The 100 ms start delay is added only when withDelay is false.
            if (!this.withDelay) {
                animator.setStartDelay(100L);
            }
            animator.setDuration(300);
            animator.setInterpolator(InterpolatorFactory.createCubicBezier(0.33f, 0.86f, 0.2f, 1.0f));
            return;
        }
        // Landscape: 250 ms, with the animator's current interpolator and start delay left as they
        // are.
        animator.setDuration(250);
    }

    @Override
    public final void onAnimationEnd(ViewPropertyAnimator animator) {
        // The duration is 300 ms in both orientations, and only portrait changes the curve.
        animator.setDuration(300);
        if (DisplayUtils3.isPortrait()) {
            animator.setInterpolator(InterpolatorFactory.createCubicBezier(0.25f, 0.0f, 0.25f, 1.0f));
        }
    }
}
