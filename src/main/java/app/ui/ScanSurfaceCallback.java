/*
 * Ties the camera scanner to the preview surface. When the surface appears, it sets pendingScan.
 * It then either starts the camera, passing a ScanSurfaceTask that wraps this callback, or
 * initializes the existing scanner and starts the scan-line animation on helpIcon. When the
 * surface goes away, it stops the animation, clears pendingScan, and stops and releases the
 * scanner.
 */
package app.ui;

import android.view.SurfaceHolder;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;

/**
 * ScanSurfaceCallback - Callback for surface holder lifecycle
 */
public final class ScanSurfaceCallback implements SurfaceHolder.Callback {
    public final ScanQRCodeActivityV2 activity;

    public ScanSurfaceCallback(ScanQRCodeActivityV2 activity) {
        this.activity=activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // pendingScan is written under this callback's lock, but the scanner teardown below locks
        // on the activity, so the two use different monitors.
        synchronized (this) {
            activity.pendingScan=true;
        }
        if (activity.scanner == null) {
            activity.startCamera(new ScanSurfaceTask(this));
        } else {
            startScanLine();
        }
    }

    /**
     * Initializes the scanner, then slides helpIcon down. Example: with helpIcon 40 px high,
     * previewContainer 600 px and dpToPx(20.0) returning 60, the icon moves from -40 to 540
     * relative to its layout position.
     */
    public void startScanLine() {
        activity.initScanner();

        // Start scan line animation
        Animation translateAnimation = new TranslateAnimation(
            0,
            0,
            -activity.helpIcon.getHeight(),
            activity.previewContainer.getHeight() - DensityUtils9.dpToPx(20.0)
        );
        translateAnimation.setDuration(2000);
        // -1 is Animation.INFINITE and 1 is Animation.RESTART, so each 2-second linear sweep jumps
        // back to the top. fillAfter false leaves no transform once the animation is cleared.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(1);
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new LinearInterpolator());
        activity.helpIcon.startAnimation(translateAnimation);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the new width is logged; format and height are not used.
        activity.logger.logValue("surfaceChanged", width);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The animation is cleared first, even when no scanner exists.
        activity.helpIcon.clearAnimation();

        synchronized (this) {
            activity.pendingScan=false;
        }

        // The scanner is checked once without a lock, then again under the activity's lock. It is
        // stopped and then released only if it is still set once the lock is held. The field
        // itself is not cleared here.
        if (activity.scanner != null) {
            synchronized (activity) {
                if (activity.scanner != null) {
                    activity.scanner.stop();
                    activity.scanner.release();
                }
            }
        }
    }
}
