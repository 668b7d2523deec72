/*
 * Updates a CoinGlowHost's glow rectangle on every animator frame, moving it from a start rect to
 * an end rect by the animated fraction. Once the rect is narrow enough, it switches the fill paint
 * to a shadow color. It marks a CirclePoint hidden once the animator's own value grows wide
 * enough.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.RectF;

public final class StrokeRectAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CirclePoint point;
    public final RectF startRect;
    public final CoinGlowHost strokeView;
    public final RectF endRect;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Creates the glow rect on the first frame when the host has none, so the null check below
        // passes from then on.
        if (this.strokeView.glowRect == null) {
            CoinGlowHost coinGlowHost = this.strokeView;
            coinGlowHost.glowRect = new RectF();
        }
        RectF rectF = this.strokeView.glowRect;
        if (rectF != null) {
            rectF.left = this.startRect.left + ((this.endRect.left - this.startRect.left) * valueAnimator.getAnimatedFraction());
            rectF.top = this.startRect.top + ((this.endRect.top - this.startRect.top) * valueAnimator.getAnimatedFraction());
            rectF.right = this.startRect.right + ((this.endRect.right - this.startRect.right) * valueAnimator.getAnimatedFraction());
            rectF.bottom = this.startRect.bottom + ((this.endRect.bottom - this.startRect.bottom) * valueAnimator.getAnimatedFraction());
            // The threshold is twice the sum of the radius and half the stroke width. For example,
            // radius 10 and stroke 4 give (10 + 2) * 2 = 24, so a width of 24 or less sets the
            // shadow color.
            if (rectF.width() <= (this.strokeView.radius + this.strokeView.strokePaint.getStrokeWidth() / 2) * 2) {
                this.strokeView.fillPaint.setColor(ShadowColors.SHADOW_COLOR);
            }
        }
        // This reads the animator's animated value rather than the glow rect, and that value must
        // be a RectF or the cast throws. Once its width reaches twice minWidth, the point is
        // marked hidden.
        if (((RectF) valueAnimator.getAnimatedValue()).width() >= this.strokeView.minWidth * 2) {
            this.point.isShow = false;
        }
    }

    public StrokeRectAnimListener(CoinGlowHost coinGlowHost, CirclePoint circlePoint, RectF rectF, RectF rectF2) {
        this.strokeView = coinGlowHost;
        this.point = circlePoint;
        this.startRect = rectF;
        this.endRect = rectF2;
    }
}
