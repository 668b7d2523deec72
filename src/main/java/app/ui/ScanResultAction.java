package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner;

/**
 * Confirm or cancel action for a pair of strings, which run passes in order to
 * confirmResultWithExtra. cancel restores scanning just as ScanRestartAction does.
 */
public final class ScanResultAction implements ActionCallback44 {

    public final ScanPresenter presenter;
    public final String first, second;

    public ScanResultAction(ScanPresenter p, String a, String b) {
        this.presenter = p; this.first = a; this.second = b;
    }

    @Override
    public void run() { presenter.confirmResultWithExtra(first, second); }

    @Override
    public void cancel() {
        ScanQRCodeActivityV2 act = (ScanQRCodeActivityV2) presenter.view;
        act.resetScanUi();
        act.scanPending = false;
        IQRCodeScanner sc = act.scanner;
        // Without a scanner, only the UI and scanPending are reset; the session reset and scanning
        // restart are skipped.
        if (sc != null) {
            ScanPresenter pr = (ScanPresenter) act.presenterBase;
            pr.scanSession.reset();
            sc.enableCameraScan(true, 0x10000L);
        }
    }
}
