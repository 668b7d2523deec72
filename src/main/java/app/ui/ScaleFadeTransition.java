/*
 * Scales and fades target views between zero and full size as a transition. mode picks the
 * direction: ENTER records start values of 0 and end values of 1 for scale X, scale Y and alpha,
 * and EXIT records the reverse. These are fixed numbers, not read from the view, so the animation
 * always covers the whole range. createAnimator reads the six recorded floats back and plays three
 * animators on the view together.
 */
package app.ui;

import Y.ViewAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.Map;

public final class ScaleFadeTransition extends Transition {

    /**
     * Pivot in pixels, set only on views passed to addTarget(View). Targets added through the
     * other addTarget overloads keep their own pivot.
     */
    public final float pivotX, pivotY;
    public final TransitionMode mode;

    public ScaleFadeTransition(float pivotX, float pivotY, TransitionMode mode) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.mode = mode;
    }

    @Override
    public final Transition addTarget(View targetView) {
        targetView.setPivotX(pivotX);
        targetView.setPivotY(pivotY);
        return super.addTarget(targetView);
    }

    @Override
    public final void captureEndValues(TransitionValues endValues) {
        // A null mode makes the switch throw NullPointerException, and the default branch is
        // reached only for a mode value other than ENTER or EXIT.
        switch (mode) {
            case ENTER:
                endValues.values.put("scaleX", 1f);
                endValues.values.put("scaleY", 1f);
                endValues.values.put("alpha", 1f);
                break;
            case EXIT:
                endValues.values.put("scaleX", 0f);
                endValues.values.put("scaleY", 0f);
                endValues.values.put("alpha", 0f);
                break;
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    @Override
    public final void captureStartValues(TransitionValues startValues) {
        switch (mode) {
            case ENTER:
                startValues.values.put("scaleX", 0f);
                startValues.values.put("scaleY", 0f);
                startValues.values.put("alpha", 0f);
                break;
            case EXIT:
                startValues.values.put("scaleX", 1f);
                startValues.values.put("scaleY", 1f);
                startValues.values.put("alpha", 1f);
                break;
            default: {
                throw new NoWhenBranchException();
            }
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Any missing or non-float captured value means there is nothing to animate
        Map<String, Object> startMap = startValues != null ? startValues.values : null;
        Object startScaleXValue = startMap != null ? startMap.get("scaleX") : null;
        if (!(startScaleXValue instanceof Float))
            return null;
        float startScaleX = (Float) startScaleXValue;

        // startValues is non-null here because a null startValues leaves startMap null, which
        // returns above. The same holds for endValues further down.
        Object startScaleYValue = startValues.values.get("scaleY");
        if (!(startScaleYValue instanceof Float))
            return null;
        float startScaleY = (Float) startScaleYValue;

        Object startAlphaValue = startValues.values.get("alpha");
        if (!(startAlphaValue instanceof Float))
            return null;
        float startAlpha = (Float) startAlphaValue;

        Map<String, Object> endMap = endValues != null ? endValues.values : null;
        Object endScaleXValue = endMap != null ? endMap.get("scaleX") : null;
        if (!(endScaleXValue instanceof Float))
            return null;
        float endScaleX = (Float) endScaleXValue;

        Object endScaleYValue = endValues.values.get("scaleY");
        if (!(endScaleYValue instanceof Float))
            return null;
        float endScaleY = (Float) endScaleYValue;

        Object endAlphaValue = endValues.values.get("alpha");
        if (!(endAlphaValue instanceof Float))
            return null;
        float endAlpha = (Float) endAlphaValue;

        View view = startValues.view;

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, View.SCALE_X, startScaleX, endScaleX);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, startScaleY, endScaleY);

        // Only alpha gets a linear interpolator, so opacity changes at a constant rate while both
        // scale animators keep the default ObjectAnimator interpolator.
        ValueAnimator anim3 = ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
        anim3.setInterpolator(new LinearInterpolator());

        // All three animators start together, so the view scales and fades at once. For example,
        // ENTER takes scaleX from 0 to 1 and alpha from 0 to 1 over the same duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(anim1, anim2, anim3);
        animatorSet.addListener(new ViewAnimatorListener(view, 52));
        return animatorSet;
    }
}
