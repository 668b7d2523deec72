/*
 * Waits for a shake AnimatorSet to end, then hands a runnable holding the index, the set, the view
 * and the ShakeAnimator to HandlerHook.viewPostDelay with the value 100.
 */
package app.ui;

import Y.ARunnableS1S0301000_5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ShakeAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorSet animatorSet;
    public final ShakeAnimator shakeAnimator;
    public final View view;
    /**
     * Holds the index passed to startShake, whose parity chose the starting direction there.
     */
    public final int direction;

    public ShakeAnimatorListener(int direction, AnimatorSet animatorSet, View view, ShakeAnimator shakeAnimator) {
        this.view = view;
        this.shakeAnimator = shakeAnimator;
        this.animatorSet = animatorSet;
        this.direction = direction;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        HandlerHook.viewPostDelay(view, new ARunnableS1S0301000_5(this.direction, this.animatorSet, view, this.shakeAnimator, 5), 100L);
    }
}
