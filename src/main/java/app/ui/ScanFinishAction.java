/*
 * Completion callback that closes the scan activity. It sets leavingByUser before finish, so the
 * flag is already true while the activity shuts down.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;

/**
 * ScanFinishAction - Completion callback for activity finish
 */
public final class ScanFinishAction implements CompletionCallback8 {
    public final ScanQRCodeActivityV2 activity;

    public ScanFinishAction(ScanQRCodeActivityV2 activity) {
        this.activity=activity;
    }

    @Override
    public void onComplete() {
        activity.leavingByUser = true;
        activity.finish();
    }
}
