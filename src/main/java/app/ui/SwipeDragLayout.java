/*
 * Classifies each touch gesture once, as a drag down or a drag up past a 2 dp slop, and lets a
 * callback decide whether ancestors should stop intercepting. It never intercepts more than
 * FrameLayout does, because it always returns the superclass result.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class SwipeDragLayout extends FrameLayout {
    public TouchInterceptCallback callback;
    public float downY;
    /**
     * Reset to INIT on each down event and changed at most once per gesture, on the first move
     * past the slop.
     */
    public DragState dragState = DragState.INIT;
    public final float touchSlop = DpConverter2.dpToPxFloat(2);

    public SwipeDragLayout(Context context) {
        super(context, null, 0);
    }

    public final TouchInterceptCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(TouchInterceptCallback touchInterceptCallback) {
        this.callback = touchInterceptCallback;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is a down event: it starts a new gesture and records where it began.
        if (actionMasked != 0) {
            // Action 2 is a move. With downY 100 and a 6 px slop, y 107 sets DRAG_DOWN, y 93 sets
            // DRAG_UP, and y 104 leaves INIT.
            if (actionMasked == 2 && this.dragState == DragState.INIT) {
                float y = motionEvent.getY();
                if (y - this.downY > this.touchSlop) {
                    this.dragState = DragState.DRAG_DOWN;
                    TouchInterceptCallback touchInterceptCallback = this.callback;
                    // The callback is asked here and again below, so it runs twice for the move
                    // that starts a downward drag.
                    if (touchInterceptCallback != null && touchInterceptCallback.intercept(motionEvent)) {
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (y - this.downY < (-this.touchSlop)) {
                    this.dragState = DragState.DRAG_UP;
                }
            }
        } else {
            this.dragState = DragState.INIT;
            this.downY = motionEvent.getY();
        }
        // Runs for every event, so the callback can block ancestor interception at any point in
        // the gesture.
        TouchInterceptCallback touchInterceptCallback2 = this.callback;
        if (touchInterceptCallback2 != null && touchInterceptCallback2.intercept(motionEvent)) {
            requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
