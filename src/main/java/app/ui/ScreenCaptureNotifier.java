/*
 * Forwards each activity screen-capture event to ScreenshotMonitor.notifyCaptured, always passing
 * false.
 */
package app.ui;

import android.app.Activity;

public final class ScreenCaptureNotifier implements Activity.ScreenCaptureCallback {
    public static final ScreenCaptureNotifier INSTANCE = new ScreenCaptureNotifier();

    @Override
    public final void onScreenCaptured() {
        ScreenshotMonitor.INSTANCE.getClass();
        ScreenshotMonitor.notifyCaptured(false);
    }
}
