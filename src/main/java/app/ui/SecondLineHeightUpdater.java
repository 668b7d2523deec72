/*
 * Converts the progress of a 0-to-1 animation into the anchor's second-line height, scaled by the
 * measured height.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class SecondLineHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AdAnchorView host;
    public final int measuredHeight;

    public SecondLineHeightUpdater(AdAnchorView host, int measuredHeight) {
        this.host = host;
        this.measuredHeight = measuredHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // Animated values that are not Float are ignored.
        if (value instanceof Float) {
            // For example, a fraction of 0.5 and a measured height of 80 set the height to 40.
            host.setSecondLineHeight(DimensionUtils2.toIntPx(((Number) value).floatValue() * measuredHeight));
        }
    }
}
