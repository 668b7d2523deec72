/*
 * Finishes hiding the small more view once the dismiss animation ends. It tells the view attached
 * to the FloatingGiftView that it was hidden, passing along the animated flag, then detaches it.
 * Start, repeat and cancel do nothing.
 */
package app.ui;

import android.animation.Animator;

public final class SmallMoreViewDismissListener implements Animator.AnimatorListener {
    public final boolean animated;
    public final FloatingGiftView moreView;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a canceled animation still notifies
        // and detaches the view.
        SmallMoreView smallMoreView = this.moreView.getSmallMoreView();
        if (smallMoreView != null) {
            smallMoreView.onHidden(this.moreView, this.animated);
        }
        // Cleared even when no view was attached, so later animations find none.
        this.moreView.setSmallMoreView(null);
    }

    public SmallMoreViewDismissListener(FloatingGiftView floatingGiftView, boolean z) {
        this.moreView = floatingGiftView;
        this.animated = z;
    }
}
