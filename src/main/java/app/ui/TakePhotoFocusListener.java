/*
 * Turns a confirmed single tap on the camera preview into a focus request. Taps are throttled
 * through the shared ThrottleRecords time map under FOCUS_RECORD. An accepted tap asks the camera
 * capture to focus at the tap point and shows the focus indicator there. The return value is true
 * only when the capture reports success.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity;
import com.ss.android.vesdk.VECameraCapture;
import com.ss.android.vesdk.VEFocusSettings;

import java.util.Map;

public final class TakePhotoFocusListener extends GestureDetector.SimpleOnGestureListener {
    public final EcTakePhotoActivity activity;

    public TakePhotoFocusListener(EcTakePhotoActivity ecTakePhotoActivity) {
        this.activity = ecTakePhotoActivity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        EcTakePhotoActivity ecTakePhotoActivity = this.activity;
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        View view = ecTakePhotoActivity.previewSurface;
        boolean focused = false;
        // Without a preview surface there is nothing to focus on and the tap is not consumed.
        if (view == null) {
            return false;
        }
        ThrottleAction action = ThrottleAction.FOCUS_RECORD;
        // The map is static and shared, so this throttle holds across listener instances for the
        // same action.
        Map<ThrottleAction, Long> lastTimes = ThrottleRecords.lastTimes;
        Long lastTime = lastTimes.get(action);
        // Taps within 200 ms of the last accepted one are ignored; the first tap only records the time
        if (lastTime != null && lastTime > 0L) {
            long now = System.currentTimeMillis();
            // Example: last accepted at 1000 ms, a tap at 1150 ms is dropped and leaves the time
            // unchanged; a tap at 1250 ms is accepted and becomes the new reference.
            if (now - lastTime > 200L) {
                lastTimes.put(action, now);
                VECameraCapture capture = ecTakePhotoActivity.cameraCapture;
                // The focus settings carry the tap point, the preview size and the screen density;
                // a return of 0 counts as focused.
                if (capture != null && capture.LJJIFFI(new VEFocusSettings(x, y, view.getWidth(), view.getHeight(), ecTakePhotoActivity.getResources().getDisplayMetrics().density)) == 0) {
                    focused = true;
                }
                // The indicator is shown for every accepted tap, even when focusing fails or no
                // camera capture exists.
                ecTakePhotoActivity.getFocusIndicator().showAt(x, y, view);
            }
            return focused;
        }
        // A first tap, or one after a stored time of 0 or less, only starts the throttle and does
        // not focus.
        lastTimes.put(action, System.currentTimeMillis());
        return false;
    }
}
