/*
 * Handles taps for CameraGestureController. A confirmed single tap that passes the hit test
 * focuses the camera, and also adjusts exposure at the same point when exposure compensation is
 * enabled. A double tap, only while connected, reports a switch-camera event.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener2 implements GestureDetector.OnDoubleTapListener {

    public final CameraGestureController owner;

    public TapGestureListener2(CameraGestureController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (event == null) {
            return false;
        }
        CameraGestureController controller = owner;

        float x = event.getX();
        float y = event.getY();

        // Focus and exposure run only when CameraController4 accepts the point, but the tap is
        // consumed either way.
        if (controller.cameraController4.hitTest(
                controller.cameraController5.getViewFunction().getViewWidth(),
                controller.context.getResources().getDisplayMetrics().density,
                new float[]{x, y},
                controller.cameraController5.getViewFunction().getViewHeight())) {

            // Focus takes pixel coordinates truncated to ints, while exposure gets the raw floats.
            controller.cameraController5.focusAt((int) x, (int) y);

            if (controller.cameraController5.getExposureCompensationEnable()) {
                controller.cameraController5.adjustExposureAt(x, y);
            }
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        CameraGestureController controller = owner;

        // Returning false while disconnected leaves the double tap unhandled and reports nothing.
        if (!controller.connected) {
            return false;
        }

        controller.cameraController5.reportEvent(EventReporter51.INSTANCE.create(
                CameraEvent2.SWITCH_CAMERA_DOUBLE_TAP_CAMERA_VIEW, null
        ));
        return true;
    }
}
