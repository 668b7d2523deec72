/*
 * A rounded container that classifies touches into gestures while intercepting them: multi-finger,
 * vertical or horizontal swipe, long press and click. On ACTION_DOWN it records the start point
 * and time, and later events are measured against that record. When the installed GestureListener5
 * accepts a gesture through canHandle, the layout intercepts the touch stream and delivers the
 * gesture through dispatchGesture. With no listener set, no touch is ever intercepted.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SkylightDragLayout extends RoundedHolder {
    /**
     * Position and wall-clock time of the most recent ACTION_DOWN. They are overwritten on each
     * new down.
     */
    public float downX;
    public float downY;
    public long downTime;
    public final NestedScrollParentHelper nestedScrollHelper = new NestedScrollParentHelper();
    /**
     * Optional. While it is null, every gesture branch falls through and the layout returns false.
     */
    public GestureListener5 listener;

    public SkylightDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public final void dispatchGesture(FeedItemModel2 type, boolean intercept) {
        // A true flag asks the parent to stop intercepting, so the rest of this gesture stays with
        // this layout.
        if (intercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        GestureListener5 gestureListener = this.listener;
        if (gestureListener != null) {
            gestureListener.onGesture(type);
        }
    }

    /**
     * The result is the bitwise OR of the helper's two axis fields.
     */
    @Override
    public int getNestedScrollAxes() {
        NestedScrollParentHelper helper = this.nestedScrollHelper;
        return helper.axes | helper.extraAxes;
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        System.currentTimeMillis();
        System.currentTimeMillis();
        return false;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // The base call runs for its side effects only; its return value is discarded.
        super.onInterceptTouchEvent(event);
        // A second pointer is checked before the action type, so a multi-finger touch takes
        // priority over any swipe or click.
        if (event.getPointerCount() >= 2) {
            FeedItemModel2 multiFinger = FeedItemModel2.MULTI_FINDER;
            GestureListener5 gestureListener = this.listener;
            if (gestureListener != null && gestureListener.canHandle(multiFinger)) {
                dispatchGesture(multiFinger, true);
                return true;
            }
        }
        // Action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE. Other actions reach
        // the final return false.
        int action = event.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // Displacement from the recorded down point. The sign gives the direction.
                    float x = event.getX() - this.downX;
                    float y = event.getY() - this.downY;
                    // Vertical wins when it passes the adapted 8dp threshold and is larger than
                    // the horizontal movement. For example, down at (100,100) and a move to
                    // (103,130) gives dy=30, which beats dx=3; if 30 is above the threshold, that
                    // is a swipe down.
                    if (Math.abs(y) > DimensionUtils2.adaptPx(DpConverter2.dpToPx(8)) && Math.abs(y) > Math.abs(x)) {
                        // Negative y means the finger moved up the screen.
                        FeedItemModel2 stateChangeType = y < 0.0f ? FeedItemModel2.SWIPE_UP : FeedItemModel2.SWIPE_DOWN;
                        GestureListener5 gestureListener = this.listener;
                        if (gestureListener != null && gestureListener.canHandle(stateChangeType)) {
                            dispatchGesture(stateChangeType, true);
                            return true;
                        }
                    } else if (Math.abs(x) > DimensionUtils2.adaptPx(DpConverter2.dpToPx(8)) && Math.abs(x) > Math.abs(y)) {
                        // Negative x means the finger moved left.
                        FeedItemModel2 stateChangeType2 = x < 0.0f ? FeedItemModel2.SWIPE_LEFT : FeedItemModel2.SWIPE_RIGHT;
                        GestureListener5 gestureListener = this.listener;
                        if (gestureListener != null && gestureListener.canHandle(stateChangeType2)) {
                            dispatchGesture(stateChangeType2, true);
                            return true;
                        }
                    } else if (System.currentTimeMillis() - this.downTime > ViewConfiguration.getDoubleTapTimeout() / 2) {
                        // Reached when neither axis passes the threshold but the finger has been
                        // down longer than half the double-tap timeout. With a 300 ms timeout, for
                        // example, that is over 150 ms, using integer division.
                        FeedItemModel2 stateChangeType3 = FeedItemModel2.LONG_CLICK;
                        GestureListener5 gestureListener = this.listener;
                        if (gestureListener != null && gestureListener.canHandle(stateChangeType3)) {
                            dispatchGesture(stateChangeType3, true);
                            return true;
                        }
                    }
                }
            } else {
                // On ACTION_UP the disallow request made by dispatchGesture is released, so the
                // parent can intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                FeedItemModel2 stateChangeType4 = FeedItemModel2.CLICK;
                GestureListener5 gestureListener = this.listener;
                if (gestureListener != null && gestureListener.canHandle(stateChangeType4)) {
                    float x2 = event.getX() - this.downX;
                    float y2 = event.getY() - this.downY;
                    // A click counts only if the finger stayed within the adapted 8dp on both
                    // axes.
                    if (Math.abs(x2) < DimensionUtils2.adaptPx(DpConverter2.dpToPx(8)) && Math.abs(y2) < DimensionUtils2.adaptPx(DpConverter2.dpToPx(8))) {
                        // A click passes false, so no disallow request is made on release.
                        dispatchGesture(stateChangeType4, false);
                        return true;
                    }
                }
            }
        } else {
            // Records the start of the gesture that every ACTION_MOVE and ACTION_UP is compared
            // against.
            this.downX = event.getX();
            this.downY = event.getY();
            this.downTime = System.currentTimeMillis();
        }
        // Returning false leaves the events flowing to the children.
        return false;
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    /**
     * Replaces any earlier listener. Passing null turns off gesture interception.
     */
    public final void setListener(GestureListener5 listener) {
        this.listener = listener;
    }

    public SkylightDragLayout(Context context, AttributeSet attributeSet, int i) {
        // Passing 4 from the two-argument constructor gives 4 & 2 = 0, so the attribute set is
        // kept. A value with bit 2 set would drop it and pass null instead.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
