/*
 * Turns a horizontal drag on a TracedFlingRecyclerView into swipe progress for its SwipeListenerB.
 * onDown records the start x and clears the owner's horizontal flag. While the owner's
 * directionDecided flag is unset, onScroll picks the direction once either axis moves past the
 * slop. Horizontal drags then report leftward travel as a 0..1 fraction. The direction and active
 * flags are kept on the owner and shared with it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class SwipeGestureListenerB extends GestureListenerBase {
    public final TracedFlingRecyclerView owner;
    
    public float downX;
    public final int swipeDistance;

    public final int swipeSlop;

    @Override
    public final boolean onDown(MotionEvent event) {
        downX = event.getX();
        owner.horizontalSwipe = false;
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        if (event1 == null) return false;

        float diffX = event2.getX() - event1.getX();
        float diffY = event2.getY() - event1.getY();

        if (!owner.directionDecided) {
            if (Math.abs(diffX) > swipeSlop || Math.abs(diffY) > swipeSlop) {
                owner.horizontalSwipe = Math.abs(diffX) > Math.abs(diffY);
                owner.directionDecided = true;
            }
        }

        if (owner.horizontalSwipe) {
            // Example: a 1000 px screen gives a swipeDistance of 400; with a slop of 32 the
            // divisor is 368, so moving 368 px left reaches 1, and moving right clamps to 0.
            float fraction = MathUtils4.clamp((downX - event2.getX()) / (swipeDistance - swipeSlop), 0f, 1f);

            // onSwipeEnabledChanged is called only on a transition into or out of a fraction of
            // exactly 1.
            boolean active = fraction == 1f;
            if (active != owner.swipeActive) {
                owner.swipeActive = active;
                SwipeListenerB l = owner.getSwipeListener();
                if (l != null) l.onSwipeEnabledChanged(owner.swipeActive);
            }

            SwipeListenerB l = owner.getSwipeListener();
            if (l != null) l.onSwipeProgress(fraction);

            owner.horizontalSwipe = true;
            return true;
        }
        return false;
    }

    public SwipeGestureListenerB(TracedFlingRecyclerView owner) {
        this.owner = owner;
        this.swipeDistance = (int) (ScreenUtils6.getScreenWidth() * 0.4);
        this.swipeSlop = ViewConfiguration.get(owner.getContext()).getScaledTouchSlop() * 2;
    }
}
