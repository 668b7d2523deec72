/*
 * Second stage of the sticker insert animation. When the shrink ends, it runs the callback and
 * then reuses the same property animator to grow the view to the target scale over 300 ms with a
 * custom curve. The start of the shrink sets the shared flag in StickerInsertAnimator.
 */
package app.ui;

import app.shared.SharedAnimatorListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerInsertAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final Function0<Unit> onEnd;
    public final float targetScale;

    public StickerInsertAnimatorListener(Function0<Unit> function0, ViewPropertyAnimator viewPropertyAnimator, float f) {
        this.onEnd = function0;
        this.animator = viewPropertyAnimator;
        this.targetScale = f;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The callback runs while the view is still at scale 0, before the grow starts, so
        // anything it changes appears as the view grows back.
        this.onEnd.invoke();
        this.animator.scaleX(this.targetScale);
        this.animator.scaleY(this.targetScale);
        this.animator.setDuration(300L);
        this.animator.setStartDelay(0L);
        this.animator.setInterpolator(InterpolatorFactory.cubicBezier(0.3f, 1.3f, 0.3f, 1.0f));
        // Replacing the listener is required. If this one stayed attached, the grow's end would
        // run the callback and start the grow again, and its start would set the flag again.
        this.animator.setListener(new SharedAnimatorListener(0));
        this.animator.start();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        StickerInsertAnimator.insertAnimating = true;
    }
}
