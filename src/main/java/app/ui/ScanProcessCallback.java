/*
 * Turns scanner process callbacks into timing events on the activity's reporter, but only until
 * the scan has succeeded. Once scanSucceeded is true, each callback is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

/**
 * ScanProcessCallback - Callback for camera scanner process state changes
 */
public final class ScanProcessCallback implements IQRCodeScanner.ScanProcessListenr {
    public final ScanQRCodeActivityV2 activity;

    public ScanProcessCallback(ScanQRCodeActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstRenderSuccess() {
        if (!activity.scanSucceeded) {
            // Each event stamps the uptime, in seconds, when it is constructed, so the recorded
            // time is the moment this callback ran.
            activity.eventReporter.addEvent(new ScanOperationEvent());
        }
    }

    @Override
    public void onCameraOpenSuccess() {
        if (!activity.scanSucceeded) {
            activity.eventReporter.addEvent(new ScanFirstFrameEvent());
        }
    }

    @Override
    public void onCameraScanStarted() {
        if (!activity.scanSucceeded) {
            activity.eventReporter.addEvent(new ScanOpenCameraEvent());
        }
    }
}
