/*
 * Drives a pop-in and pop-out of a view anchored at its left edge, scaling and fading it together.
 * expand locks host dragging and shows the view, after which ExpandEndListener schedules a delayed
 * runnable. collapse reverses the animation, and CollapseEndListener2 then hides the view and
 * unlocks dragging. The hidden flag makes collapse do nothing when the view is not showing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ScaleAnimController2 {
    public final TimerPendantView host;
    public final View parent;
    public final View scaleView;
    public final int hideDelaySeconds;
    /**
     * Starts true, so a collapse before any expand does nothing.
     */
    public boolean hidden;

    public ScaleAnimController2(TimerPendantView timerPendantView, View view, View view2, int i) {
        this.host = timerPendantView;
        this.scaleView = view;
        this.parent = view2;
        this.hideDelaySeconds = i;
        this.hidden = true;
    }

    public final void expand() {
        // hidden is set to false without any check, so calling expand twice restarts the animation
        // from scale 0.
        this.host.setCanDrag(false);
        View view = this.scaleView;
        view.setPivotX(0.0f);
        // The pivot sits at the left edge and at the parent's vertical centre; a parent 120 px
        // tall gives a pivotY of 60.
        view.setPivotY(((float) this.parent.getHeight()) / 2.0f);
        ViewUtils5.setVisibility(0, view);
        this.hidden = false;
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animatorArr = new Animator[3];
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.scaleView, "scaleX", 0.0f, 1.0f);
        ofFloat.setDuration(250);
        ofFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.65f, 0.0f, 0.35f, 1.0f));
        animatorArr[0] = ofFloat;
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.scaleView, "scaleY", 0.0f, 1.0f);
        ofFloat2.setDuration(250);
        ofFloat2.setInterpolator(InterpolatorFactory.cubicBezier(0.65f, 0.0f, 0.35f, 1.0f));
        animatorArr[1] = ofFloat2;
        // Alpha runs for 200 ms against 250 ms for scale, so the view is fully opaque before it
        // reaches full size.
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.scaleView, "alpha", 0.0f, 1.0f);
        ofFloat3.setDuration(200);
        animatorArr[2] = ofFloat3;
        animatorSet.playTogether(animatorArr);
        animatorSet.addListener(new ExpandEndListener(this));
        animatorSet.start();
    }

    public final void collapse() {
        if (!this.hidden) {
            // The flag is set before the animation starts, so a second collapse during the 250 ms
            // run is ignored.
            this.hidden = true;
            AnimatorSet animatorSet = new AnimatorSet();
            Animator[] animatorArr = new Animator[3];
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.scaleView, "scaleX", 1.0f, 0.0f);
            ofFloat.setDuration(250);
            ofFloat.setInterpolator(InterpolatorFactory.cubicBezier(0.65f, 0.0f, 0.35f, 1.0f));
            animatorArr[0] = ofFloat;
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.scaleView, "scaleY", 1.0f, 0.0f);
            ofFloat2.setDuration(250);
            ofFloat2.setInterpolator(InterpolatorFactory.cubicBezier(0.65f, 0.0f, 0.35f, 1.0f));
            animatorArr[1] = ofFloat2;
            ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(this.scaleView, "alpha", 1.0f, 0.0f);
            ofFloat3.setDuration(200);
            animatorArr[2] = ofFloat3;
            animatorSet.playTogether(animatorArr);
            animatorSet.addListener(new CollapseEndListener2(this));
            animatorSet.start();
        }
    }
}
