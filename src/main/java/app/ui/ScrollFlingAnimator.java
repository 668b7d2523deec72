/*
 * Replays a fling on PinchZoomController3 by scrolling a little on each frame. A 0 to 1 animator
 * serves only as a frame clock. Each frame scrolls by the current velocity and then decays it by
 * 10 percent, until the check below cancels the animator.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ScrollFlingAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PinchZoomController3 controller;
    public final float[] velocity;

    public ScrollFlingAnimator(PinchZoomController3 controller, float velocityX, float velocityY) {
        this.controller = controller;
        setFloatValues(new float[]{0.0f, 1.0f});
        // The long duration just keeps frames coming; cancel is the only intended way this run
        // ends.
        setDuration(1000000);
        addUpdateListener(this);
        this.velocity = new float[]{velocityX, velocityY};
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean scrollBy = this.controller.scrollBy(this.velocity[0], this.velocity[1]);
        float scaledTouchSlop = 0.9f;
        float[] velocity = this.velocity;
        velocity[0] = velocity[0] * scaledTouchSlop;
        // Each frame keeps 90 percent of the speed, so (0, 20) falls under 1 only after 29 frames,
        // since 20 * 0.9^29 is about 0.94.
        velocity[1] = velocity[1] * scaledTouchSlop;
        // Stop once the move was rejected or the decayed velocity has become negligible.
        if (!scrollBy || ((double) ((float) Math.sqrt((double) ((velocity[0] * velocity[0]) + (velocity[1] * velocity[1]))))) < 1.0d) {
            valueAnimator.cancel();
        }
    }
}
