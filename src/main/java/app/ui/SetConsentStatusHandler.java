/*
 * Handles pns.setConsentStatus by finding a registered PnsConsentService and handing it the full
 * parameter object together with a ConsentResultCallback. On that path the block is not completed
 * here; the callback completes it when the service reports back. An uninitialized kit or a missing
 * service fails the block and reports to JsbMonitor immediately.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetConsentStatusHandler extends SetConsentStatusMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        SetConsentStatusParams params = (SetConsentStatusParams) model;
        JsbMonitor.startMonitor(this);
        if (PnsJsBridgeKit.isInitialized) {
            // first registered service implementing the interface
            EventMarker eventMarker = null;
            EventMarker[] services = PnsJsBridgeKit.services;
            if (services != null) {
                for (EventMarker candidate : services) {
                    if (candidate instanceof PnsConsentService) {
                        eventMarker = candidate;
                        break;
                    }
                }
            }
            PnsConsentService pnsConsentService = (PnsConsentService) eventMarker;
            if (pnsConsentService != null) {
                // The callback keeps this handler so that a later failure can be reported to
                // JsbMonitor against it.
                pnsConsentService.submitConsentStatus(params, new ConsentResultCallback(block, this));
                return;
            } else {
                BridgeCallbacks.fail(block, 0, "PnSJSBridgeKit: IPNSConsentService is not registered.", null, 4);
                JsbMonitor.reportError(this, 0, "PnSJSBridgeKit: IPNSConsentService is not registered.");
                return;
            }
        }
        // Produces "PnsJsBridgeKit is not isInitialized" for the block, separate from the monitor
        // text.
        BridgeCallbacks.fail(block, 0,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null,
                4);
        JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
    }
}
