/*
 * Scrolls a tab layout horizontally to each animated integer value, keeping the vertical scroll at
 * 0.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout4 scrollContainer;

    public ScrollAnimatorListener(TabLayout4 view) {
        this.scrollContainer = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Integer values, for example one made by ofInt; a float
        // animator would make this cast throw.
        this.scrollContainer.scrollTo(((Integer) it.getAnimatedValue()).intValue(), 0);
    }
}
