/*
 * Animator listener that, when an animation ends, stores false under its key in the shared
 * ViewStateFlags.flagStates map.
 */
package app.ui;

import android.animation.Animator;

public final class SparseFlagResetListener extends ViewAnimatorListener {
    public final int key;

    public SparseFlagResetListener(int key) {
        this.key = key;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ViewStateFlags.flagStates.put(this.key, false);
    }
}
