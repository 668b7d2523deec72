/*
 * Confirm or cancel action for one scanned string. run hands the string to the presenter's
 * confirmResult. cancel resets the activity's scan UI and clears scanPending. When a scanner
 * exists, cancel also resets the presenter's scan session and re-enables camera scanning.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

public final class ScanRestartAction implements ActionCallback44 {

    public final ScanPresenter presenter;
    public final String payload;

    public ScanRestartAction(ScanPresenter p, String s) { this.presenter = p; this.payload = s; }

    @Override
    public void run() { presenter.confirmResult(payload); }

    @Override
    public void cancel() {
        // Assumes the presenter's view is the scan activity and that presenterBase is a
        // ScanPresenter; otherwise either cast throws ClassCastException.
        ScanQRCodeActivityV2 act = (ScanQRCodeActivityV2) presenter.view;
        act.resetScanUi();
        act.scanPending = false;
        IQRCodeScanner sc = act.scanner;
        if (sc != null) {
            ScanPresenter pr = (ScanPresenter) act.presenterBase;
            pr.scanSession.reset();
            sc.enableCameraScan(true, 0x10000L);
        }
    }
}
