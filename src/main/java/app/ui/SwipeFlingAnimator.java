/*
 * Carries a fling on ZoomableImageView3 as a series of bounded translations. The 0 to 1 animator
 * only supplies frame callbacks. Each frame translates by the current velocity and then decays it
 * by 10 percent, until the check below cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class SwipeFlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomableImageView3 zoomImage;
    public final float[] velocity;

    public SwipeFlingAnimator(ZoomableImageView3 zoomableImageView, float iX, float iY) {
        this.zoomImage = zoomableImageView;
        setFloatValues(new float[]{0.0f, 1.0f});
        // The duration is a ceiling far beyond any fling; the animator is expected to cancel
        // itself long before reaching it.
        setDuration(1000000);
        addUpdateListener(this);
        this.velocity = new float[]{iX, iY};
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean translateWithinBounds = this.zoomImage.translateWithinBounds(this.velocity[0], this.velocity[1]);
        float scaledTouchSlop = 0.9f;
        float[] velocity = this.velocity;
        velocity[0] = velocity[0] * scaledTouchSlop;
        // For example, (-12, 5) gives speed 13, and 13 * 0.9^25 is about 0.93, so the 25th frame
        // is the last one.
        velocity[1] = velocity[1] * scaledTouchSlop;
        // Stop once the move was rejected or the decayed velocity has become negligible.
        if (!translateWithinBounds || ((double) ((float) Math.sqrt((double) ((velocity[0] * velocity[0]) + (velocity[1] * velocity[1]))))) < 1.0d) {
            valueAnimator.cancel();
        }
    }
}
