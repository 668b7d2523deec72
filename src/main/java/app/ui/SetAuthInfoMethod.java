/*
 * Handles the wallet.setAuthInfo bridge call by forwarding the five AuthInfoParams strings to
 * IBNPLService.setAuthInfo, in the order scene, host, merchantId, merchantUserId, sessionId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.bnpl.IBNPLService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SetAuthInfoMethod extends SetAuthInfoMethodBase {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock callback, BridgeContext type) {
        final AuthInfoParams params = (AuthInfoParams) param;
        // When PipoBnplPluginChecker.isBnplReady() is false, nothing is forwarded.
        if (PipoBnplPluginChecker.isBnplReady()) {
            ServiceManager.get().getService(IBNPLService.class).setAuthInfo(
                    params.getScene(), params.getHost(),
                    params.getMerchantId(), params.getMerchantUserId(),
                    params.getSessionId());
        }
    }
}
