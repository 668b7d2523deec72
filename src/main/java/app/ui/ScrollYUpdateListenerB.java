/*
 * Animator update listener that copies each animated value into the owner's scrollY; the cast
 * requires an animator that produces Integer values, such as one from ValueAnimator.ofInt.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrollYUpdateListenerB implements ValueAnimator.AnimatorUpdateListener {
    public final GameMixScrollView owner;

    public ScrollYUpdateListenerB(GameMixScrollView gameMixScrollView) {
        this.owner = gameMixScrollView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.setScrollY(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
