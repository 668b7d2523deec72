/*
 * Runs a stored Runnable when an observed animation ends. The constructor takes only the
 * Y.ARunnableS66S0300000_26 type but keeps it as a plain Runnable.
 */
package app.ui;

import Y.ARunnableS66S0300000_26;

import android.animation.Animator;

public final class RunOnAnimEndListener extends app.ui.BaseAnimatorListener {
    public final Runnable endRunnable;

    public RunOnAnimEndListener(ARunnableS66S0300000_26 endRunnable) {
        this.endRunnable = endRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endRunnable != null) {
            endRunnable.run();
        }
    }
}
