/*
 * Supplies enter and exit animators that scale a view around a stored pivot. The scale runs
 * between 1 and a collapsed scale equal to the stored width over the view's current width. Enter
 * shrinks the view while fading it out, unless a boolean setting is off, in which case the shared
 * slide transition is used. Exit grows the container back from the collapsed scale without
 * touching alpha. Both take their duration from one integer resource.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScaleRevealTransition implements AnimatorProvider2 {
    public final int collapsedWidth;
    public final int pivotX;
    public final int pivotY;

    /**
     * The width argument becomes the collapsed width, and x and y become the pivot in the view's
     * own coordinates.
     */
    public ScaleRevealTransition(int x, int y, int width, int height) {
        this.pivotX = x;
        this.pivotY = y;
        this.collapsedWidth = width;
    }

    @Override
    public android.animation.Animator createEnterAnimator(View view, View controller) {
        if (!((Boolean) SettingGroup867.setting.getValue())) {
            return SlideAnimations.createTransition(view, controller, null);
        }
        int pivotX = this.pivotX;
        int pivotY = this.pivotY;
        int collapsedWidth = this.collapsedWidth;
        // For example, a collapsed width of 90 on a 360-wide view gives scale 0.25; an unmeasured
        // view of width 0 gets scale 0, which avoids dividing by zero and shrinks it to a point.
        float scale = view.getWidth() != 0 ? ((float) collapsedWidth) / ((float) view.getWidth()) : 0.0f;
        // The stored pivot is applied as given, so it must be in the animated view's local
        // coordinates.
        view.setPivotX((float) pivotX);
        view.setPivotY((float) pivotY);
        android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, scale);
        android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, scale);
        // Alpha falls to 0 alongside the scale, and nothing here restores scale or alpha when the
        // set finishes.
        android.animation.ObjectAnimator alpha = android.animation.ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration((long) view.getContext().getResources().getInteger(R.integer.b0));
        animatorSet.setInterpolator(InterpolatorFactory3.getEnterInterpolator());
        return animatorSet;
    }

    @Override
    public android.animation.Animator createExitAnimator(View view, View container) {
        int pivotX = this.pivotX;
        int pivotY = this.pivotY;
        int collapsedWidth = this.collapsedWidth;
        // Exit reads the container's width rather than the view's, so the collapsed scale can
        // differ from the one computed on enter.
        float scale = container.getWidth() != 0 ? ((float) collapsedWidth) / ((float) container.getWidth()) : 0.0f;
        // Runs from the collapsed scale up to 1, the reverse of enter's scale, but with no alpha
        // animator.
        android.animation.ObjectAnimator scaleX = android.animation.ObjectAnimator.ofFloat(container, View.SCALE_X, scale, 1.0f);
        android.animation.ObjectAnimator scaleY = android.animation.ObjectAnimator.ofFloat(container, View.SCALE_Y, scale, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        // Setting the pivot after building the set still works, because the pivot is only read
        // when frames are drawn.
        container.setPivotX((float) pivotX);
        container.setPivotY((float) pivotY);
        set.setDuration((long) container.getContext().getResources().getInteger(R.integer.b0));
        set.setInterpolator(InterpolatorFactory3.getExitInterpolator());
        return set;
    }
}
