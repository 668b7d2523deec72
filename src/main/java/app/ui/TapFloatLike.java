/*
 * Animates one floating like bitmap that TapLikeView draws from rect, alpha and rotation. The
 * constructor picks one of two animator trees. When avatar animation is disabled for the owner's
 * data channel, or the owner's removeTapToHead is set, only the slow pop from buildAnimator(true)
 * runs. Otherwise a faster pop runs, then a 1500 ms move from start point to end point with alpha
 * fades. Nothing starts here; TapLikeView.addFloatLike starts animator after queueing the object.
 */
package app.ui;

import app.anim.AlphaUpdateListener;
import app.anim.AnimUpdateListener;
import app.anim.AnimatorAdapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings;

public final class TapFloatLike {
    public final AnimatorSet animator;
    public final Bitmap bitmap;
    /**
     * Set to the negation of the constructor's last argument; it selects 100 ms rather than 150 ms
     * pop steps.
     */
    public final boolean normalSpeed;
    public final TapLikeView owner;
    public int alpha = 255;
    public float rotation = 0.0f;
    public final RectF rect = new RectF();

    /**
     * Runs two two-step sequences together: 0 to 1.5 then 1.5 to 1.36 to 1.4, and 0 to -8 then -8
     * to 3 to 0, with listener codes 0 to 3 receiving each step's values. Each step lasts 350 ms
     * when z is true, otherwise 100 or 150 ms by normalSpeed, so the pop takes 700, 200 or 300 ms.
     */
    public final AnimatorSet buildAnimator(boolean z) {
        AnimatorSet animatorSet = new AnimatorSet();
        TapLikeView tapLikeView = this.owner;
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playSequentially(ValueAnimator.ofFloat(0.0f, 1.5f).setDuration(z ? 350L : this.normalSpeed ? 100L : 150L), ValueAnimator.ofFloat(1.5f, 1.36f, 1.4f).setDuration(z ? 350L : this.normalSpeed ? 100L : 150L));
        ((ValueAnimator) animatorSet2.getChildAnimations().get(0)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 0));
        ((ValueAnimator) animatorSet2.getChildAnimations().get(1)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 1));
        // Only the slow variant gets a listener on its last scale step; in the full path the move
        // animator carries listener code 4 instead.
        if (z) {
            ((ValueAnimator) animatorSet2.getChildAnimations().get(1)).addListener(new AnimatorAdapter(this, tapLikeView, 1));
        }
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playSequentially(ValueAnimator.ofFloat(0.0f, -8.0f).setDuration(z ? 350L : this.normalSpeed ? 100L : 150L), ValueAnimator.ofFloat(-8.0f, 3.0f, 0.0f).setDuration(z ? 350L : this.normalSpeed ? 100L : 150L));
        ((ValueAnimator) animatorSet3.getChildAnimations().get(0)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 2));
        ((ValueAnimator) animatorSet3.getChildAnimations().get(1)).addUpdateListener(new AnimUpdateListener(this, tapLikeView, 3));
        animatorSet.playTogether(animatorSet2, animatorSet3);
        return animatorSet;
    }

    /**
     * Resizes the square around its current centre to LIKE_SIZE times f; if LIKE_SIZE were 100, an
     * f of 1.5 would give a 150-pixel square on the same centre.
     */
    public final void setScale(float f) {
        float fCenterX = this.rect.centerX();
        float fCenterY = this.rect.centerY();
        this.rect.left = fCenterX - ((TapLikeView.LIKE_SIZE * f) / 2.0f);
        this.rect.top = fCenterY - ((TapLikeView.LIKE_SIZE * f) / 2.0f);
        this.rect.right = fCenterX + ((TapLikeView.LIKE_SIZE * f) / 2.0f);
        this.rect.bottom = fCenterY + ((TapLikeView.LIKE_SIZE * f) / 2.0f);
    }

    public TapFloatLike(TapLikeView tapLikeView, Bitmap bitmap, PointF pointF, PointF pointF2, boolean z) {
        this.owner = tapLikeView;
        this.bitmap = bitmap;
        this.normalSpeed = !z;
        // LIKE_SIZE / 2 is integer division, so an odd LIKE_SIZE gives a square one pixel
        // narrower; 125 gives 124.
        this.rect.left = pointF.x - (TapLikeView.LIKE_SIZE / 2);
        this.rect.top = pointF.y - (TapLikeView.LIKE_SIZE / 2);
        this.rect.right = pointF.x + (TapLikeView.LIKE_SIZE / 2);
        this.rect.bottom = pointF.y + (TapLikeView.LIKE_SIZE / 2);
        // Both checks read the owner's state at construction, so dataChannel and removeTapToHead
        // must be set before the like is created, and later changes do not affect it.
        if (LiveLikeDegradeSettings.INSTANCE.disableAvatarAnim(tapLikeView.dataChannel) || tapLikeView.removeTapToHead) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(buildAnimator(true));
            this.animator = animatorSet;
            return;
        }
        AnimatorSet animatorSet2 = new AnimatorSet();
        AnimatorSet animatorSet3 = new AnimatorSet();
        // Moves from the start point to the end point over 1500 ms; the evaluator is also given a
        // point at the end's x and the start's y.
        ValueAnimator duration = ValueAnimator.ofObject(new PointFEvaluator2(new PointF(pointF2.x, pointF.y)), pointF, pointF2).setDuration(1500L);
        duration.setInterpolator(new AccelerateDecelerateInterpolator());
        duration.addUpdateListener(new AnimUpdateListener(this, tapLikeView, 4));
        duration.addListener(new AnimatorAdapter(this, tapLikeView, 4));
        // Alpha values run from 255 to 153 in the first 500 ms, then from 153 to 0 over the next
        // 1000 ms through the start delay, all alongside the move.
        ValueAnimator valueAnimatorDuration = ValueAnimator.ofInt(255, 153).setDuration(500L);
        valueAnimatorDuration.addUpdateListener(new AlphaUpdateListener(this, 13));
        valueAnimatorDuration.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator startDelay = ValueAnimator.ofInt(153, 0).setDuration(1000L);
        startDelay.addUpdateListener(new AlphaUpdateListener(this, 14));
        startDelay.setInterpolator(new AccelerateDecelerateInterpolator());
        startDelay.setStartDelay(500L);
        // A float from 1.4 to 0.5 over the first 500 ms, passed to listener code 15.
        ValueAnimator valueAnimatorDuration2 = ValueAnimator.ofFloat(1.4f, 0.5f).setDuration(500L);
        valueAnimatorDuration2.addUpdateListener(new AlphaUpdateListener(this, 15));
        animatorSet3.playTogether(duration, valueAnimatorDuration, startDelay, valueAnimatorDuration2);
        // Because this set follows the pop sequentially, its 200 ms delay is a pause after the pop
        // ends.
        animatorSet3.setStartDelay(200L);
        animatorSet2.playSequentially(buildAnimator(false), animatorSet3);
        this.animator = animatorSet2;
    }
}
