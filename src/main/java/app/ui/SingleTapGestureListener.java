/*
 * Gesture listener that reacts only to confirmed single taps. Every other callback returns false
 * or does nothing, and a confirmed tap reaches the dispatcher only when the press was short.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapGestureListener implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    public final TouchListener4 listener;

    /**
     * Takes a GestureDispatcher3 but stores it as TouchListener4, so one tap fans out to every
     * listener the dispatcher holds.
     */
    public SingleTapGestureListener(GestureDispatcher3 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // 只转发按下时长不超过 500ms 的单击
        if (e != null && listener != null) {
            // Example: down at 1000 ms and event at 1300 ms gives 300, so the tap is forwarded; an
            // event at 1600 ms gives 600 and is dropped.
            long duration = e.getEventTime() - e.getDownTime();
            if (duration <= 500) {
                listener.onTouch(e);
            }
        }
        // True is returned even when the tap is dropped or e is null.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
