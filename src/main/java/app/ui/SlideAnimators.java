/*
 * Slides a RadiusLayout in and out by its own height and calls a callback when each animation
 * ends. mode is fixed at TRANSLATE_Y, which selects translationY. slideIn runs for 400 ms and
 * slideOut for 350 ms, both on the curve from InterpolatorFactory2.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.bytedance.tux.widget.RadiusLayout;

import kotlin.jvm.functions.Function0;

public final class SlideAnimators {
    public final SlideMode mode = SlideMode.TRANSLATE_Y;

    public final ValueAnimator slideIn(RadiusLayout radiusLayout, Function0 function0) {
        ObjectAnimator animator;
        switch (mode) {
            case TRANSLATE_Y:
                // The height is read once, at this point. A 200 px layout starts 200 px below its
                // resting place and rises to 0; a layout that has not been measured reports 0 and
                // does not move.
                animator = ObjectAnimator.ofFloat(radiusLayout, "translationY", new float[]{radiusLayout.getHeight(), 0.0F});
                break;
            case ALPHA:
                animator = ObjectAnimator.ofFloat(radiusLayout, "alpha", new float[]{0.0F, 1.0F});
                break;
            default:
                // Any other SlideMode constant throws.
                throw new NoWhenBranchException();
        }
        animator.setDuration(400L);
        animator.setInterpolator(InterpolatorFactory2.create());
        animator.addListener(new SlideInEndListener(function0));
        ViewUtils5.start(animator);
        return animator;
    }

    public final ValueAnimator slideOut(RadiusLayout radiusLayout, Function0 function0) {
        ObjectAnimator animator;
        switch (mode) {
            case TRANSLATE_Y:
                // Mirror of slideIn: moves from 0 down to the current height.
                animator = ObjectAnimator.ofFloat(radiusLayout, "translationY", new float[]{0.0F, radiusLayout.getHeight()});
                break;
            case ALPHA:
                animator = ObjectAnimator.ofFloat(radiusLayout, "alpha", new float[]{1.0F, 0.0F});
                break;
            default:
                throw new NoWhenBranchException();
        }
        animator.setDuration(350L);
        animator.setInterpolator(InterpolatorFactory2.create());
        animator.addListener(new SlideOutEndListener(function0));
        ViewUtils5.start(animator);
        return animator;
    }
}
