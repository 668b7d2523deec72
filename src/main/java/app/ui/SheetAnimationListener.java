/*
 * Animator listener for a PipSnapView that records whether an animation was cancelled, then hides
 * the view toward an edge when the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SheetAnimationListener extends AnimatorListenerAdapter {
    public final PipEdge edge;
    public final PipSnapView owner;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // A cancel sets hidden, and the onAnimationEnd call that follows a cancel then hides with
        // INTERRUPTED instead of the target edge.
        this.owner.hidden = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        PipSnapView pipSnapView = this.owner;
        pipSnapView.animating = true;
        // Start resets hidden to false, so only a cancel during this run changes which edge the
        // end uses.
        pipSnapView.hidden = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Removing the listener first keeps it from firing for later animations started on the
        // same view.
        this.owner.animate().setListener(null);
        if (this.owner.hidden) {
            this.owner.hideToEdge(PipEdge.INTERRUPTED, false);
        } else {
            this.owner.hideToEdge(this.edge, false);
        }
    }

    public SheetAnimationListener(PipSnapView pipSnapView, PipEdge pipEdge) {
        this.owner = pipSnapView;
        this.edge = pipEdge;
    }
}
