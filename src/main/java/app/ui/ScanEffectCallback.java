/*
 * Updates the scan activity when an effect result code arrives. Nothing happens unless the
 * holder's presenter has an activity, and that activity must be a ScanQRCodeActivityV2.
 */
package app.ui;

import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class ScanEffectCallback implements EffectInfo11 {
    public final ScanHolderBase scanHolder;

    public ScanEffectCallback(ScanHolder scanHolder) {
        this.scanHolder = scanHolder;
    }

    @Override
    public void onResult(int code, Effect params) {
        // Code 2006 shows scan success, hides progress and clears the help icon's animation. Any
        // other code hides progress and schedules the preview.
        Boolean isSpecialError = code == 2006;
        // The cast holds because the constructor only accepts a ScanHolder and the field is final.
        var presenter = ((ScanHolder)scanHolder).presenter;
        if (presenter.activity != null) {
            if (!isSpecialError) {
                ((ScanQRCodeActivityV2)presenter.activity).hideProgress();
                // Preview delay by code: 0 gives 200, -1 gives 0, and any other code, for example
                // 5, gives 1500.
                if (code == 0) {
                    ((ScanQRCodeActivityV2)presenter.activity).delayedShowPreview(200);
                } else if (code == -1) {
                    ((ScanQRCodeActivityV2)presenter.activity).delayedShowPreview(0);
                } else {
                    ((ScanQRCodeActivityV2)presenter.activity).delayedShowPreview(1500);
                }
            } else {
                ((ScanQRCodeActivityV2)presenter.activity).showScanSuccess();
                ((ScanQRCodeActivityV2)presenter.activity).hideProgress();
                ((ScanQRCodeActivityV2)presenter.activity).helpIcon.clearAnimation();
            }

        }
    }
}
