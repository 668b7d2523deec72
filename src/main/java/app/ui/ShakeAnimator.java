/*
 * Builds a two-step vertical shake for a view. startShake sets the view's translationY to an 8 dp
 * offset, then chains two 1.5 s ObjectAnimators that move it to the mirrored offset and back. The
 * set is stored in animatorSet with a ShakeAnimatorListener attached, but it is not started here.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ShakeAnimator {
    public AnimatorSet animatorSet;

    public static ObjectAnimator createShakeAnimator(float from, float to, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(1500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    public final void startShake(int index, View view) {
        // Even and odd indexes start in opposite directions
        float offset = DpConverter2.dpToPx(index % 2 == 0 ? -8 : 8);
        ViewUtils5.setTranslationY(view, offset);
        float endOffset = -offset;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator forwardAnimator = createShakeAnimator(offset, endOffset, view);
        ObjectAnimator backAnimator = createShakeAnimator(endOffset, offset, view);
        // Chaining with after makes the return run only once the forward move ends, about 3 s in
        // total.
        set.play(forwardAnimator);
        set.play(backAnimator).after(forwardAnimator);
        set.addListener(new ShakeAnimatorListener(index, set, view, this));
        this.animatorSet = set;
    }
}
