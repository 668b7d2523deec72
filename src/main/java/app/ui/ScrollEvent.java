/*
 * Turns raw touch events into a two-finger span gesture. It remembers the ids of the first two
 * fingers and computes their straight-line distance on each event. It calls onScaleBegin once the
 * span is at least 300 and has moved more than twice the touch slop, canScale on each two-finger
 * move, and onScaleEnd when the span drops too low, a finger joins or leaves, or the gesture ends.
 * currSpan and prevSpan let the callback compute a per-move scale ratio.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ScrollEvent {
    public float currSpan;
    public float prevSpan;
    public float initialSpan;
    public boolean inProgress;
    public final ScaleGestureCallback listener;
    /**
     * Span change needed before a scale can begin; a scale interrupted by a finger change restarts
     * without this check.
     */
    public final int spanSlop;
    public final int minSpan;

    public PointerIdSnapshot firstPointer;
    public PointerIdSnapshot secondPointer;

    public ScrollEvent(Context context, ScaleGestureCallback callback) {
        listener = callback;

        this.spanSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        this.minSpan = 300;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        // The pointer going up no longer counts
        if (action == MotionEvent.ACTION_POINTER_UP) {
            pointerCount--;
        }
        boolean isUpCancelEvent = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        // A new gesture forgets any old second pointer, and a second finger that goes down without
        // a tracked first one is not tracked either.
        if (action == MotionEvent.ACTION_DOWN) {
            firstPointer = new PointerIdSnapshot(event);
            if (secondPointer != null)
                secondPointer = null;
        }

        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            if (pointerCount == 2) {
                secondPointer = new PointerIdSnapshot(event);
                if (firstPointer == null)
                    secondPointer = null;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            firstPointer = null;
            secondPointer = null;
        }

        boolean handled;
        // DOWN, UP and CANCEL end a scale still in progress; UP and CANCEL then stop here and
        // report the event as handled.
        if (action == MotionEvent.ACTION_DOWN || isUpCancelEvent) {
            if (inProgress) {
                listener.onScaleEnd();
                inProgress = false;
                initialSpan = 0;
                handled = true;
            } else {
                handled = false;
            }

            if (isUpCancelEvent)
                return true;
        } else {
            handled = false;
        }

        // Without both pointers only DOWN and POINTER_DOWN go on; with both, events whose acting
        // pointer is neither tracked one stop here.
        if (firstPointer == null || secondPointer == null) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN &&
                    event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN)
                return true;
        } else {
            // Only events of the two tracked pointers are handled
            if (firstPointer.pointerId != event.getPointerId(event.getActionIndex())
                    && secondPointer.pointerId != event.getPointerId(event.getActionIndex()))
                return true;
        }

        boolean configChanged =
                action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN;
        float spanX = 0.0F;
        float spanY;
        if (pointerCount >= 2) {
            int firstIndex = 0;
            if (firstPointer != null)
                firstIndex = event.findPointerIndex(firstPointer.pointerId);

            int secondIndex = 1;
            if (secondPointer != null)
                secondIndex = event.findPointerIndex(secondPointer.pointerId);

            if (firstIndex == -1 || secondIndex == -1 || firstIndex >= pointerCount
                    || secondIndex >= pointerCount) {
                return true;
            }
            event.getX(firstIndex);
            event.getX(secondIndex);
            event.getY(firstIndex);
            event.getY(secondIndex);

            int spanFirstIndex = 0;
            if (firstPointer != null)
                spanFirstIndex = event.findPointerIndex(firstPointer.pointerId);

            int spanSecondIndex = 1;
            if (secondPointer != null)
                spanSecondIndex = event.findPointerIndex(secondPointer.pointerId);

            if (spanFirstIndex == -1 || spanSecondIndex == -1 || spanFirstIndex >= pointerCount
                    || spanSecondIndex >= pointerCount) {
                return true;
            }
            spanX = Math.abs(event.getX(spanFirstIndex) - event.getX(spanSecondIndex));
            spanY = Math.abs(event.getY(spanFirstIndex) - event.getY(spanSecondIndex));
        } else {
            spanY = 0.0F;
        }

        // For example, fingers 180 apart horizontally and 240 vertically give a span of 300, just
        // enough to begin.
        float span = (float) Math.hypot(spanX, spanY);

        boolean wasInProgress = inProgress;
        // A finger joining or leaving, or the span falling below the minimum, ends the current
        // scale so the next begin starts from fresh spans.
        if (wasInProgress && (span < minSpan || configChanged)) {
            listener.onScaleEnd();

            inProgress = false;

            initialSpan = span;
            handled = true;
        }

        // Resetting all spans on a finger change keeps the next ratio from jumping across the
        // change.
        if (configChanged) {
            currSpan = span;
            prevSpan = span;
            initialSpan = span;
        }

        if (!inProgress && span >= minSpan && (wasInProgress ||
                Math.abs(span - initialSpan) > spanSlop) &&
                pointerCount >= 2) {
            currSpan = span;
            prevSpan = span;
            listener.onScaleBegin(this);

            inProgress = true;
            handled = true;
        }

        // prevSpan advances only when canScale returns true, so refused steps add up into the next
        // ratio.
        if (action == MotionEvent.ACTION_MOVE && pointerCount >= 2) {
            currSpan = span;

            if (inProgress) {
                boolean scaled = listener.canScale(this);
                handled = true;
                if (!scaled) {
                    return handled;
                }
            }

            prevSpan = currSpan;
        }

        return handled;
    }

}
