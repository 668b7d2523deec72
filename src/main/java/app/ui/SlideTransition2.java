/*
 * Scene transition that slides the old and new views horizontally at the same time and claims to
 * support any pair of scene classes.
 */
package app.ui;

import Y.AUListenerS260S0100000_27;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.scene.Scene;

import java.util.Arrays;
import java.util.List;

public final class SlideTransition2
extends OverlayHolder {
    @Override
    public final boolean isSupported(Class<? extends Scene> clazz, Class<? extends Scene> clazz2) {
        // Every pair of scene classes is accepted, so this transition is never refused.
        return true;
    }

    @Override
    public final Animator createPopAnimator(AnimationState7 animationState7, AnimationState7 animationState72) {
        View view = animationState7.view;
        View view1 = animationState72.view;
        // For pop, the leaving view runs from 0 to its width. With a width of 1080 the values go 0
        // to 1080.
        ValueAnimator animator = ValueAnimator.ofInt(0, view.getWidth());
        animator.addUpdateListener(new AUListenerS260S0100000_27(view, 13));
        // The entering view runs from minus its own width up to 0, for example -1080 to 0.
        ValueAnimator animator1 = ValueAnimator.ofInt(-view1.getWidth(), 0);
        animator1.addUpdateListener(new AUListenerS260S0100000_27(view1, 14));
        List list = Arrays.asList(new Animator[]{animator, animator1});
        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts both animators at once, so both views move in step.
        animatorSet.playTogether(list);
        return animatorSet;
    }

    @Override
    public final Animator createPushAnimator(AnimationState7 animationState7, AnimationState7 animationState72) {
        // For push, the directions are reversed: the leaving view goes from 0 to minus its width.
        // These listeners receive the animation state rather than the bare view.
        ValueAnimator animator = ValueAnimator.ofInt(0, -animationState7.view.getWidth());
        animator.addUpdateListener(new AUListenerS260S0100000_27(animationState7, 11));
        // The entering view starts at its full width and ends at 0.
        ValueAnimator animator1 = ValueAnimator.ofInt(animationState72.view.getWidth(), 0);
        animator1.addUpdateListener(new AUListenerS260S0100000_27(animationState72, 12));
        List list = Arrays.asList(new Animator[]{animator, animator1});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(list);
        return animatorSet;
    }
}
