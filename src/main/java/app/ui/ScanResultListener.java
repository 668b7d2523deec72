/*
 * Takes a batch of camera scan results and forwards only the first, as a VEBachQRCodeResult, to
 * the activity's handleScanResult. A null or empty batch is dropped silently.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.vesdk.algorithm.VEBachQRCodeResult;
import com.ss.android.vesdk.algorithm.s;

import java.util.ArrayList;
import java.util.List;

/**
 * ScanResultListener - Passes the first camera scan result to the activity
 */
public final class ScanResultListener implements ScanBatchListener {
    public final ScanQRCodeActivityV2 activity;

    public ScanResultListener(ScanQRCodeActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(List<s> results) {
        // Exceptions are logged rather than propagated. These include a ClassCastException when
        // the list is not an ArrayList or its first element is not a VEBachQRCodeResult, and any
        // failure inside handleScanResult.
        try {
            if (results == null || results.isEmpty()) {
                return;
            }

            ArrayList<s> result = (ArrayList<s>) results;
            VEBachQRCodeResult first = (VEBachQRCodeResult) result.get(0);
            activity.handleScanResult(first);
        } catch (Exception e) {
            activity.logger.logError("camera scan result convert error", e);
        }
    }
}
