/*
 * Tracks two pointers by ID across MotionEvents to measure a pinch. update replaces currEvent with
 * a copy of the new event and marks the spans and factor as not computed (-1). When prevEvent is
 * set and both IDs appear in both events, update records the previous and current span vectors,
 * the focus and the pressure sums. Otherwise it sets invalidFlag and, if the tracker is active,
 * ends the gesture through the listener. reset recycles both held events and clears the IDs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScaleTracker {
    public boolean quickScale;
    public MotionEvent currEvent;
    public float scaleFactor;
    public float currSpan;
    public float prevSpan;
    public float spanDeltaX;
    public float spanDeltaY;
    public float prevPressure;
    public boolean invalidFlag;
    public float currPressure;
    public boolean isActive;
    public final ScaleGestureListener2 listener;
    public MotionEvent prevEvent;
    public int pointerId2;
    public float spanVectorX;
    public int pointerId1;
    public float spanVectorY;
    public float focusY;
    public float focusX;

    public ScaleTracker(ScaleGestureForwarder scaleGestureForwarder) {
        listener = scaleGestureForwarder;
    }

    public final void reset() {
        MotionEvent motionEvent = prevEvent;
        // The tracker owns both stored events, and recycling them returns them to MotionEvent's
        // pool before the references are dropped.
        if (motionEvent != null) {
            motionEvent.recycle();
            prevEvent = null;
        }
        MotionEvent motionEvent2 = currEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
            currEvent = null;
        }
        isActive = false;
        pointerId1 = -1;
        pointerId2 = -1;
        invalidFlag = false;
    }

    public final void update(MotionEvent motionEvent, View view) {
        MotionEvent motionEvent2 = currEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
        }
        currEvent = MotionEvent.obtain(motionEvent);
        // The spans and the factor stay -1 until a reader such as ScaleTouchHandlerImpl.onScale
        // computes them from the vectors below.
        currSpan = -1.0f;
        prevSpan = -1.0f;
        scaleFactor = -1.0f;
        MotionEvent motionEvent3 = prevEvent;
        if (motionEvent3 == null) {
            return;
        }
        int prevIndex1 = motionEvent3.findPointerIndex(this.pointerId1);
        int prevIndex2 = motionEvent3.findPointerIndex(this.pointerId2);
        int currIndex1 = motionEvent.findPointerIndex(this.pointerId1);
        int currIndex2 = motionEvent.findPointerIndex(this.pointerId2);
        if (prevIndex1 >= 0 && prevIndex2 >= 0 && currIndex1 >= 0 && currIndex2 >= 0) {
            float x = motionEvent3.getX(prevIndex1);
            float y = motionEvent3.getY(prevIndex1);
            float x2 = motionEvent3.getX(prevIndex2);
            float y2 = motionEvent3.getY(prevIndex2);
            float x3 = motionEvent.getX(currIndex1);
            float y3 = motionEvent.getY(currIndex1);
            float x4 = motionEvent.getX(currIndex2);
            float y4 = motionEvent.getY(currIndex2);
            float f = x4 - x3;
            float f2 = y4 - y3;
            this.spanVectorX = x2 - x;
            this.spanVectorY = y2 - y;
            this.spanDeltaX = f;
            this.spanDeltaY = f2;
            // The focus is the midpoint of the two current pointers; for example, (100, 200) and
            // (300, 400) give (200, 300).
            this.focusX = x3 + (f * 0.5f);
            this.focusY = y3 + (f2 * 0.5f);
            motionEvent.getEventTime();
            motionEvent3.getEventTime();
            this.prevPressure = motionEvent.getPressure(currIndex1) + motionEvent.getPressure(currIndex2);
            this.currPressure = motionEvent3.getPressure(prevIndex1) + motionEvent3.getPressure(prevIndex2);
            return;
        }
        this.invalidFlag = true;
        if (this.isActive) {
            this.listener.onScaleEnd(this);
        }
    }

    /**
     * Returns the first index that is neither i2 nor the index of pointer ID i, or -1 if there is
     * none. For example, with three pointers, i2 = 0 and ID i at index 1, it returns 2.
     */
    public static int findNewPointerIndex(int i, int i2, MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        int findPointerIndex = motionEvent.findPointerIndex(i);
        for (int i3 = 0; i3 < pointerCount; i3++) {
            if (i3 != i2 && i3 != findPointerIndex) {
                return i3;
            }
        }
        return -1;
    }
}
