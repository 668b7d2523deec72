/*
 * When the first slide animation ends, this listener swaps the layout to show popupText.secondText
 * and launches a second, delayed animation. It measures the text container with the new text. It
 * offsets the text view by offset, in the direction set by forward. It then hands the initial and
 * measured widths to the update listener that drives the second animation.
 */
package app.ui;

import Y.AAListenerS275S0200000_34;
import Y.AUListenerS0S0113000_34;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class SlideInAnimatorListener2 implements Animator.AnimatorListener {
    public final SlideTextLayout layout;
    public final PopupText popupText;
    public final boolean forward;
    public final int offset;
    public final int initialWidth;

    public SlideInAnimatorListener2(SlideTextLayout layout, PopupText popupText, boolean forward, int offset, int initialWidth) {
        this.layout = layout;
        this.popupText = popupText;
        this.forward = forward;
        this.offset = offset;
        this.initialWidth = initialWidth;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled slide still starts the
     * follow-up animation.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The leading view is gone during the measurement below and is shown again right after it.
        LiveUtilsKt.setGone(this.layout.leadingView);
        LiveUtilsKt.setVisible(this.layout.textView);
        this.layout.textView.setText(this.popupText.secondText);
        RankStickerUtils.setWidth(this.layout.textContainer, -2);
        RankStickerUtils.measure(this.layout.textContainer);
        int measuredWidth = this.layout.textContainer.getMeasuredWidth();
        LiveUtilsKt.setVisible(this.layout.leadingView);
        // With forward false the offset is negated, e.g. offset 40 gives translationX -40.
        ViewUtils5.setTranslationX(this.layout.textView, this.forward ? this.offset : this.offset * -1.0f);
        ValueAnimator animator1 = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The follow-up waits 750 ms and then runs for 750 ms, finishing 1500 ms after this
        // callback.
        animator1.setDuration(750L);
        animator1.setStartDelay(750L);
        animator1.setInterpolator(InterpolatorFactory.createCubicBezier(0.66f, -0.0f, 0.34f, 1.0f));
        animator1.addUpdateListener(new AUListenerS0S0113000_34(this.forward, this.layout, this.offset, this.initialWidth, measuredWidth, 1));
        animator1.addListener(new AAListenerS275S0200000_34(this.layout, this.popupText, 16));
        animator1.start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
