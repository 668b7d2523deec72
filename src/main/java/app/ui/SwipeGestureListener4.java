/*
 * Gesture handler that classifies a drag on the recycler view as horizontal or vertical once it
 * passes twice the touch slop, then tracks horizontal swipe progress. The direction state is kept
 * on the view. onDown clears the horizontal flag; while scrolling has not started, the first
 * scroll past the slop sets the direction and marks scrolling as started.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class SwipeGestureListener4 extends BaseWidgetHandlerBase {
    public final NestedFlingRecyclerView owner;
    public final int swipeDistance;
    public final int touchSlop;
    public float downX;

    public SwipeGestureListener4(NestedFlingRecyclerView recyclerView) {
        this.owner = recyclerView;
        // The swipe distance is 40% of screen width; for example, 1080 px gives 432.
        this.swipeDistance = (int) ((double) ScreenUtils10.getScreenWidth(recyclerView.getContext()) * 0.4D);
        this.touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop() * 2;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        NestedFlingRecyclerView view = owner;
        downX = e.getX();
        view.horizontal = false;
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return false;
        }

        float deltaX = e2.getX() - e1.getX();
        float deltaY = e2.getY() - e1.getY();

        if (!owner.scrollStarted) {
            NestedFlingRecyclerView view17 = owner;
            if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    view17.horizontal = true;
                } else {
                    view17.horizontal = false;
                }

                view17.scrollStarted = true;
            }
        }

        if (!owner.horizontal) {
            return false;
        }

        // Progress maps a leftward drag onto 0 to 1 over the swipe distance minus the slop. With
        // 432 and 48, a 192 px drag gives 0.5, and a rightward drag clamps to 0.
        float distanceFromStart = downX - e2.getX();
        float swipeProgress = MathUtils.clamp(distanceFromStart / (float) (swipeDistance - touchSlop), 0.0F, 1.0F);
        boolean reachedEnd = swipeProgress == 1.0F;

        NestedFlingRecyclerView view = owner;
        // lastSwiped changes only when progress moves into or out of 1.
        if (reachedEnd != view.lastSwiped) {
            view.lastSwiped = reachedEnd;
            view.getSwipeListener();
        }

        owner.getSwipeListener();

        owner.horizontal = true;
        return true;
    }
}
