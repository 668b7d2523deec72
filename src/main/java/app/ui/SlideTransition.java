/*
 * Slide transition that animates a view's vertical translation between zero and a distance, which
 * falls back to the view's height when unset. The constructor's mask picks the durations and
 * whether the passed distance is kept. createEnterAnimator and createExitAnimator each fall back
 * to the parent's animator when no view is available, and both attach a TransitionAnimatorListener
 * for this transition. Start and end listeners are kept in separate lists.
 */
package app.ui;

import app.callback.TransitionAnimatorListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class SlideTransition extends AnimatorTransitionBase {
    /**
     * Durations in milliseconds, passed straight to setDuration.
     */
    public final long exitDuration;
    public final long enterDuration;
    public final  Float slideDistance;
    public final List<Animator.AnimatorListener> enterListeners;
    public final List<Animator.AnimatorListener> exitListeners;

    public SlideTransition(Float distance, int defaultMask) {
        // Each bit of defaultMask selects the default for one argument.
        long exit = (defaultMask & 1) != 0 ? 300L : 0L;
        // A clear bit 1 or 2 gives a duration of 0 ms, since the constructor takes no duration
        // arguments.
        long enter = (defaultMask & 2) != 0 ? 200L : 0L;
        // Bit 4 forces the distance to null, so the view height is used even when a distance is
        // passed; for example mask 7 gives exit 300 ms, enter 200 ms and a height-based distance.
        distance = (defaultMask & 4) != 0 ? null : distance;
        this.exitDuration = exit;
        this.enterDuration = enter;
        this.slideDistance = distance;
        this.enterListeners = new ArrayList<>();
        this.exitListeners = new ArrayList<>();
    }

    @Override
    public Animator createEnterAnimator(AnimationState7 startState, AnimationState7 endState) {
        Animator animator;
        if (startState != null) {
            View view = startState.view;
            if (view != null) {
                // Enter moves from translation 0 to the distance, with the height read when the
                // animator is built; a 400 px tall view with no distance travels 400 px down.
                ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{0.0F, this.slideDistance != null ? this.slideDistance : (float)view.getHeight()});
                slide.setDuration(this.enterDuration);
                slide.setInterpolator(InterpolatorFactory3.getEnterInterpolator());
                animator = slide;
            } else {
                animator = super.createEnterAnimator(startState, endState);
            }
        } else {
            animator = super.createEnterAnimator(startState, endState);
        }

        // Added after both branches, so the parent's animators get the listener too.
        animator.addListener(new TransitionAnimatorListener(this, 3));
        return animator;
    }

    @Override
    public Animator createExitAnimator(AnimationState7 startState, AnimationState7 endState) {
        Animator animator;
        if (endState != null) {
            View view = endState.view;
            if (view != null) {
                // Exit runs the reverse path, from the distance back to 0, using the end state's
                // view.
                ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{this.slideDistance != null ? this.slideDistance : (float)view.getHeight(), 0.0F});
                slide.setDuration(this.exitDuration);
                slide.setInterpolator(InterpolatorFactory3.getExitInterpolator());
                animator = slide;
            } else {
                animator = super.createExitAnimator(startState, endState);
            }
        } else {
            animator = super.createExitAnimator(startState, endState);
        }

        animator.addListener(new TransitionAnimatorListener(this, 4));
        return animator;
    }

    @Override
    public void addEndListener(TransitionAnimatorListener listener) {
        // End listeners are stored in exitListeners, and start listeners in enterListeners.
        this.exitListeners.add(listener);
    }

    @Override
    public void addStartListener(Animator.AnimatorListener listener) {
        this.enterListeners.add(listener);
    }
}
