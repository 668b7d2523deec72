/*
 * Animates one pop-up like bubble that TapLikeView draws from rect and alpha. A 300 ms float step
 * goes from 0.7 to 1.1. After a 200 ms pause, a 300 ms int step goes from the owner's startAlpha
 * to endAlpha, 800 ms in all.
 */
package app.ui;

import app.anim.AnimUpdateListener;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

public final class TapPopLike {
    public final AnimatorSet animatorSet;
    public final Bitmap bitmap;
    public int alpha = 255;
    public final RectF rect = new RectF();

    public TapPopLike(TapLikeView tapLikeView, Bitmap bitmap, PointF pointF) {
        this.bitmap = bitmap;
        // Uses the same integer-halved square as TapFloatLike, centred on the tap point.
        this.rect.left = pointF.x - (TapLikeView.LIKE_SIZE / 2);
        this.rect.top = pointF.y - (TapLikeView.LIKE_SIZE / 2);
        this.rect.right = pointF.x + (TapLikeView.LIKE_SIZE / 2);
        this.rect.bottom = pointF.y + (TapLikeView.LIKE_SIZE / 2);
        this.animatorSet = new AnimatorSet();
        // startAlpha and endAlpha are read now, so later changes do not affect a running bubble;
        // TapLikeView starts this set after queueing the bubble.
        this.animatorSet.playSequentially(ValueAnimator.ofFloat(0.7f, 1.1f).setDuration(300L), ValueAnimator.ofInt(tapLikeView.startAlpha, tapLikeView.endAlpha).setDuration(300L));
        ((ValueAnimator) this.animatorSet.getChildAnimations().get(0)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 5));
        ((ValueAnimator) this.animatorSet.getChildAnimations().get(1)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 6));
        ((ValueAnimator) this.animatorSet.getChildAnimations().get(1)).setStartDelay(200L);
    }
}
