/*
 * On each animation frame, turns the animator's fraction into new left and right edges for the
 * indicator. targetXHolder drives the left edge starting from startPosition, and targetYHolder
 * drives the right edge starting from startY.
 */
package app.ui;

import android.animation.ValueAnimator;

// Interpolates the indicator's bounds from their start values towards the targets
// and redraws only when a bound actually changes.
public final class TabIndicatorAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final TabIndicatorStrip indicator;
    public final app.ui.IntHolder targetYHolder;
    public final app.ui.IntHolder targetXHolder;
    public final int startPosition;
    public final int startY;

    public TabIndicatorAnimatorListener2(TabIndicatorStrip indicator, app.ui.IntHolder targetYHolder, app.ui.IntHolder targetXHolder, int startPosition, int startY) {
        this.indicator = indicator;
        this.targetYHolder = targetYHolder;
        this.targetXHolder = targetXHolder;
        this.startPosition = startPosition;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        if (indicator.overflowAmount > 0) {
            // When the strip overflows, the left target plus half the gap between targets is
            // compared with stripWidth. For example, targets of x 200 and y 300 give a half-gap of
            // 50; with a width of 240 the sum 250 wraps x to 10 and y to 300 - 50 + 240 = 490.
            int r3 = (Math.abs(targetYHolder.element - targetXHolder.element)) / 2;
            MultiTabFeature.initialize();
            int l = targetXHolder.element + r3;
            int width = indicator.stripWidth;
            // Wrap targets that run past the strip width back into range.
            if (l >= width) {
                // The shared holders are overwritten, so a wrap made on one frame stays in effect
                // for every later frame.
                targetXHolder.element = l - width;
                targetYHolder.element = targetYHolder.element - r3 + width;
            }
        }
        // Linear interpolation with rounding: a start of 10, a target of 110, and a fraction of
        // 0.5 give 10 + 50 = 60.
        int l = startPosition + Math.round((targetXHolder.element - startPosition) * fraction);
        int r = startY + Math.round(fraction * (targetYHolder.element - startY));
        if (l != indicator.currentLeft || r != indicator.currentRight) {
            indicator.currentLeft = l;
            indicator.currentRight = r;
            indicator.postInvalidateOnAnimation();
        }
    }
}
