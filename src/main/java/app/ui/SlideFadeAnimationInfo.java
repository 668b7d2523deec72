/*
 * Builds hide and show animators for an element: each slides the element down by its height plus 8
 * dp, or back up, and fades its alpha, running both value animators together. When the element has
 * no view, both methods return null instead of an animator.
 */
package app.ui;

import app.listener.ConstraintPropertyUpdateListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.ies.sdk.widgets.AnimationInfo;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class SlideFadeAnimationInfo extends AnimationInfo {
    public SlideFadeAnimationInfo(int i, LayeredElementContext layeredElementContext) {
        super(i, layeredElementContext);
    }

    @Override
    public final Animator onCreateHideAnimator(ConstraintProperty constraintProperty) {
        View view = constraintProperty.getView();
        if (view == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = new Animator[2];
        // The distance is the view height at creation time plus dp2px(8) truncated to int; for
        // example, a height of 100 px and 10.64 px from dp2px give 110. A view of height 0 still
        // moves by the 8 dp part.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, (float) view.getHeight() + ((int) DisplayUtils3.dp2px(8.0f)));
        valueAnimatorOfFloat.addUpdateListener(new ConstraintPropertyUpdateListener(constraintProperty, 15));
        animators[0] = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        // The hide and show fades use different curves, while the slide animators keep
        // ValueAnimator's default interpolator.
        valueAnimatorOfFloat2.setInterpolator(InterpolatorFactory.create(0.25f, 0.1f, 0.25f, 1.0f));
        valueAnimatorOfFloat2.addUpdateListener(new ConstraintPropertyUpdateListener(constraintProperty, 16));
        animators[1] = valueAnimatorOfFloat2;
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    @Override
    public final Animator onCreateShowAnimator(ConstraintProperty constraintProperty) {
        View view = constraintProperty.getView();
        if (view == null) {
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        Animator[] animators = new Animator[2];
        // Mirrors the hide slide: it starts at the same computed distance and ends at 0, so the
        // element returns to its resting position.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat((float) view.getHeight() + ((int) DisplayUtils3.dp2px(8.0f)), 0.0f);
        valueAnimatorOfFloat.addUpdateListener(new ConstraintPropertyUpdateListener(constraintProperty, 17));
        animators[0] = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setInterpolator(InterpolatorFactory.create(0.42f, 0.0f, 1.0f, 1.0f));
        valueAnimatorOfFloat2.addUpdateListener(new ConstraintPropertyUpdateListener(constraintProperty, 18));
        animators[1] = valueAnimatorOfFloat2;
        animatorSet.playTogether(animators);
        return animatorSet;
    }
}
