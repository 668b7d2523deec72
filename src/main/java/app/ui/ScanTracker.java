package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;

/**
 * ScanTracker - Implements the ScanStatsListener marker for stats tracking.
 */
public final class ScanTracker implements ScanStatsListener {
    /**
     * Gives ScanRouteCallback access to the activity's event reporter.
     */
    public final ScanQRCodeActivityV2 activity;

    public ScanTracker(ScanQRCodeActivityV2 activity) {
        this.activity = activity;
    }
}
