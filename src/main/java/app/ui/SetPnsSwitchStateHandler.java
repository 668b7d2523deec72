/*
 * Handles ecSetPNSSwitchState in two steps. It first validates the consent key, the numeric state
 * and the collection flow. It then sends one ConsentRecordUpdate through
 * ConsentClient.updateStatus, and SwitchStateResultAdapter turns the outcome into the bridge
 * result. Each validation failure fails the block with no message, and the handler uses neither
 * PnsJsBridgeKit nor JsbMonitor.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Collections;
import java.util.List;

public final class SetPnsSwitchStateHandler extends SetPnsSwitchStateMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        SetPnsSwitchStateParams params = (SetPnsSwitchStateParams) model;
        final String consentKey = params.getConsentKey();
        // The checks run in the order key, state, flow, and the first one that fails ends the
        // call.
        if (consentKey.length() == 0) {
            BridgeCallbacks.fail(block, 0, null, null, 6);
            return;
        }
        // map the numeric state to the first matching ConsentStatus
        final int state = params.getState().intValue();
        ConsentStatus consentStatus = null;
        // intValue truncates fractions, so a state of 1.9 is looked up as code 1. A code that no
        // ConsentStatus has leaves consentStatus null.
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.getCode() == state) {
                consentStatus = status;
                break;
            }
        }
        if (consentStatus == null) {
            BridgeCallbacks.fail(block, 0, null, null, 6);
            return;
        }
        final String collectionFlow = params.getCollectionFlow();
        if (collectionFlow.length() == 0) {
            BridgeCallbacks.fail(block, 0, null, null, 6);
        } else {
            if (ServiceManager.get().getService(IPNSConsentSDKConfigService.class).getConfig() == null) {
                return;
            }
            // The update list always holds exactly this one record.
            final List list = Collections.singletonList(new ConsentRecordUpdate(consentKey, consentStatus, collectionFlow, null, null, null, 120));
            String scenario = params.getScenario();
            // A missing scenario is sent as an empty string.
            ConsentClient.updateStatus(new SwitchStateResultAdapter(block, this), scenario == null ? "" : scenario, list);
        }
    }
}
