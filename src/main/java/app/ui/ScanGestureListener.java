/*
 * Gesture listener that acts only on single taps. It turns the tap position into fractions of the
 * screen width and height and passes them to the activity's scanner. The other gesture callbacks
 * do nothing, and those that must return a boolean return false.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;

/**
 * ScanGestureListener - Passes single taps to the scanner as screen-relative points
 */
public final class ScanGestureListener implements android.view.GestureDetector.OnGestureListener {
    public final ScanQRCodeActivityV2 activity;

    public ScanGestureListener(ScanQRCodeActivityV2 activity) {
        this.activity=activity;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Normalize the tap position by the screen size
        float width = ScreenUtils10.getScreenWidth(activity);
        float height = ScreenUtils10.getScreenHeight(activity);
        // Example: a tap at x=540, y=960 on a 1080 by 1920 screen gives 0.5, 0.5. The event's
        // coordinates are relative to the view, so they match screen fractions exactly only when
        // the view fills the screen.
        float x = event.getX() / width;
        float y = event.getY() / height;

        // Requires activity.scanner to be set whenever a tap can arrive.
        activity.scanner.processTouchEvent(x, y);
        // Returning true marks the tap as consumed.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
