/*
 * Bridge handler that starts an NFC scan from the activity of the top page, which must be a
 * HostActivity or a localized failure is reported. A running session is cancelled first. A new
 * session with a fresh NfcScanCallback is then stored in NfcScanManager.session, and success is
 * reported at once; results arrive later through sendScanResult.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShowNfcScanHandler extends StartNFCListenerMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        ScenePageHost pageHost = PipoServices.getPageTracker().getTopPage();
        Activity activity = pageHost != null ? pageHost.getActivity() : null;
        if (activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) activity;
            // Stop a scan that is still running before starting a new one.
            if (NfcScanManager.session != null) {
                Subscription6 previousSession = NfcScanManager.session;
                if (previousSession != null) {
                    previousSession.cancel();
                }
                NfcScanManager.session = null;
                // Resetting status to null lets the new callback report its first card read or
                // error instead of dropping it as a repeat.
                NfcScanManager.status = null;
            }
            NfcScanSession scanSession = ServiceManager.get().getService(IPipoCcdcService.class).createNfcScanSession(hostActivity, hostActivity, new NfcScanCallback());
            NfcScanManager.session = scanSession;
            // A null session is stored as it is and not started, and success is still reported.
            if (scanSession != null) {
                scanSession.start();
            }
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(EnableNfcSheetResult.class, null), "");
            return;
        }
        IBridgeMethod.onFailure(completionBlock, 0, PipoServices.getApplication().getApplicationContext().getString(R.string.ipj), null, 4);
    }
}
