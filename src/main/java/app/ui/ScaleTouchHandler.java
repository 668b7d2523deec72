/*
 * Receives down, scroll and fling events, the begin, step and end of a scale, plus a settle step.
 */
package app.ui;

import android.view.MotionEvent;

public interface ScaleTouchHandler {
    void onFling();

    void settle();

    boolean onScroll(MotionEvent motionEvent, float f, float f2);

    boolean onScale(ScaleTracker scaleTracker);

    boolean onDown(MotionEvent motionEvent);

    boolean onScaleBegin();

    void onScaleEnd();
}
