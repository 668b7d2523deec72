/*
 * Pushes each frame's animated integer value into the container's scrim alpha.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingContainer controller;

    public ScrimAlphaListener(CollapsingContainer collapsingContainer) {
        this.controller = collapsingContainer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires an animator that yields Integer values, such as one from ofInt. A
        // float animator would throw ClassCastException.
        this.controller.setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
