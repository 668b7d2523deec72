/*
 * Turns a ValueAnimator into a horizontal RecyclerView scroll. On each frame it scales the
 * animated float by targetOffset to get a position, and scrolls by the difference from the
 * position stored in the shared MovementScore.
 */
package app.ui;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MovementScore movementScore;
    public final GoLiveBubblePresenter presenter;
    public final int targetOffset;

    public ScrollAnimationListener(int targetOffset, MovementScore movementScore, GoLiveBubblePresenter presenter) {
        this.targetOffset = targetOffset;
        this.movementScore = movementScore;
        this.presenter = presenter;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // For example, an animated value of 0.5 with a targetOffset of 200 gives a position of
        // 100.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() * this.targetOffset;
        MovementScore movementScore = this.movementScore;
        // Scroll only by the change since the previous frame.
        int scrollDelta = (int) (floatValue - movementScore.element);
        // element keeps the unrounded position even though only the truncated delta is scrolled.
        // Going from 10.0 to 13.7 scrolls by 3 and stores 13.7.
        movementScore.element = floatValue;
        if (scrollDelta != 0) {
            RecyclerView recyclerView = this.presenter.recyclerView;
            if (recyclerView != null) {
                // The delta is negated, so a positive offset scrolls along negative x. Nothing
                // happens while the presenter has no RecyclerView.
                recyclerView.scrollBy(-scrollDelta, 0);
            }
        }
    }
}
