/*
 * Gesture callbacks on top of BaseWidgetHandlerBase, where kind 0 drives press handling for a
 * HighlightTextView and kind 1 handles upward flings on a SwipeSheetView. Any callback the
 * instance's kind does not take is passed to the superclass. For kind 0, onDown stores the down
 * event in the view's pendingEvent. Scroll, fling, long press and double-tap events then replay
 * that stored event through handlePressAction with mode 3, while the down itself uses mode 0 and a
 * confirmed single tap uses mode 1. Kind 1 also claims onSingleTapUp by returning true.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SwipeGestureListener3 extends BaseWidgetHandlerBase {
    // Selects which of the merged gesture behaviours this instance runs.
    public final int kind;
    public Object target;

    public SwipeGestureListener3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final boolean down(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        // Stored before handlePressAction so that later callbacks in the same gesture can replay
        // this down event.
        highlightTextView.pendingEvent = motionEvent;
        return highlightTextView.handlePressAction(motionEvent, 0);
    }

    public static final boolean singleTapUp(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        return true;
    }

    public static final boolean singleTapConfirmed(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        return highlightTextView.handlePressAction(motionEvent, 1);
    }

    public static final boolean doubleTap(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        return false;
    }

    public static final boolean doubleTapEvent(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        // Replays the stored down event, not the double-tap event passed in, and always returns
        // true whatever handlePressAction returns.
        highlightTextView.handlePressAction(highlightTextView.pendingEvent, 3);
        return true;
    }

    public static final boolean scrollPress(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        // Replays pendingEvent rather than either scroll event and returns that call's result.
        return highlightTextView.handlePressAction(highlightTextView.pendingEvent, 3);
    }

    public static final void longPress(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent) {
        Object obj;
        View view;
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        // After the stored down is replayed, a long click is performed on the direct parent and
        // then on the grandparent, each only if it is a View.
        highlightTextView.handlePressAction(highlightTextView.pendingEvent, 3);
        ViewParent parent = ((HighlightTextView) swipeGestureListener3.target).getParent();
        if ((parent instanceof View) && (view = (View) parent) != null) {
            view.performLongClick();
        }
        ViewParent parent2 = ((HighlightTextView) swipeGestureListener3.target).getParent();
        if (!(parent2 instanceof View)) {
            parent2 = null;
        }
        View view2 = (View) parent2;
        // If the parent is not a View, the grandparent is not looked up, and only the press replay
        // happens.
        if (view2 == null || (obj = view2.getParent()) == null) {
            obj = null;
        }
        if ((obj instanceof View) && ((View) obj) != null) {
            ((View) obj).performLongClick();
        }
    }

    public static final boolean flingPress(SwipeGestureListener3 swipeGestureListener3, MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        HighlightTextView highlightTextView = (HighlightTextView) swipeGestureListener3.target;
        return highlightTextView.handlePressAction(highlightTextView.pendingEvent, 3);
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        if (this.kind != 0) {
            return super.onDown(motionEvent);
        }
        return down((SwipeGestureListener3) this ,motionEvent);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // 1 - kind is zero only for kind 1, so kind 1 returns true here, while kind 0 and every
        // other kind go to the superclass.
        if (1 - this.kind != 0) {
            return super.onSingleTapUp(motionEvent);
        }
        return singleTapUp((SwipeGestureListener3) this ,motionEvent);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.kind != 0) {
            return super.onSingleTapConfirmed(motionEvent);
        }
        return singleTapConfirmed((SwipeGestureListener3) this ,motionEvent);
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        if (this.kind != 0) {
            return super.onDoubleTap(motionEvent);
        }
        return doubleTap((SwipeGestureListener3) this ,motionEvent);
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        if (this.kind != 0) {
            return super.onDoubleTapEvent(motionEvent);
        }
        return doubleTapEvent((SwipeGestureListener3) this ,motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        if (this.kind != 0) {
            return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
        return scrollPress((SwipeGestureListener3) this ,motionEvent ,motionEvent2 ,f ,f2);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (this.kind != 0) {
            super.onLongPress(motionEvent);
        } else {
            longPress((SwipeGestureListener3) this ,motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.kind) {
            case 0:
                return flingPress((SwipeGestureListener3) this ,motionEvent ,motionEvent2 ,f ,f2);
            case 1:
                // Both start and end events are needed; if either is missing the fling goes to the
                // superclass.
                if (motionEvent != null && motionEvent2 != null) {
                    // x and y are start minus end, so a positive y means the finger moved up. The
                    // ratio y / |x| must be above 0.65, with |x| taken as 1 when x is 0. For
                    // example, start (100, 500) and end (180, 300) give x = -80, y = 200 and ratio
                    // 2.5, so the fling is handled. An end of (500, 450) gives x = -400, y = 50
                    // and ratio 0.125, so it is passed on.
                    float x = motionEvent.getX() - motionEvent2.getX();
                    float y = motionEvent.getY() - motionEvent2.getY();
                    // Only a mostly upward swipe is handled here.
                    if (y <= 0.0f || y / Math.abs(x == 0.0f ? 1.0f : x) <= 0.65f) {
                        return super.onFling(motionEvent, motionEvent2, f, f2);
                    }
                    SwipeSheetView swipeSheetView = (SwipeSheetView) this.target;
                    // On an interactive sheet the right-area view is clicked only when the end
                    // point lies inside the area (isInsideArea with true). An interactive sheet
                    // with the end point outside does nothing, and a non-interactive sheet runs
                    // its dismiss action if it has one.
                    if (swipeSheetView.interactive && swipeSheetView.isInsideArea(motionEvent2, true)) {
                        View rightAreaView = ((SwipeSheetView) this.target).getRightAreaView();
                        if (rightAreaView != null) {
                            rightAreaView.callOnClick();
                        }
                    } else if (!((SwipeSheetView) this.target).interactive) {
                        Function0<Unit> dismissAction = ((SwipeSheetView) this.target).getDismissAction();
                        if (dismissAction != null) {
                            dismissAction.invoke();
                            return true;
                        }
                    }
                    // Every upward fling that reaches this branch is consumed, even when nothing
                    // was clicked or no dismiss action exists.
                    return true;
                }
                return super.onFling(motionEvent, motionEvent2, f, f2);
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }
}
