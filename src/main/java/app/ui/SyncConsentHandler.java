/*
 * Handles the bridge call declared by SetDigitalWellbeingStatusMethod. It finds a registered
 * ConsentSyncService, hands it the parameters, and replies at once with a CallResult. The code is
 * always 1 once acceptParams returns, whatever that call did. JsbMonitor is started first, but it
 * receives an error report only when the kit is uninitialized.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SyncConsentHandler extends SetDigitalWellbeingStatusMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        DigitalWellbeingParams params = (DigitalWellbeingParams) model;
        JsbMonitor.startMonitor(this);
        if (PnsJsBridgeKit.isInitialized) {
            // first registered service implementing the interface
            EventMarker eventMarker = null;
            EventMarker[] services = PnsJsBridgeKit.services;
            if (services != null) {
                for (EventMarker candidate : services) {
                    if (candidate instanceof ConsentSyncService) {
                        eventMarker = candidate;
                        break;
                    }
                }
            }
            ConsentSyncService consentSyncService = (ConsentSyncService) eventMarker;
            if (consentSyncService != null) {
                consentSyncService.acceptParams(params);
                // The result model is created with no container ID.
                CallResult result = (CallResult) ModelFactory.createModel(CallResult.class, null);
                result.setCode(1);
                block.onSuccess((XBaseResultModel) result, "");
                return;
            }
            // With no ConsentSyncService registered, the block is completed with a failure.
            BridgeCallbacks.fail(block, 0, "No ConsentSyncService registered", null, 4);
            return;
        }
        // Produces "PnsJsBridgeKit is not isInitialized" for the block, separate from the monitor
        // text.
        BridgeCallbacks.fail(block, 0,
                StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append(PnsJsBridgeKit.class.getSimpleName()).append(" is not isInitialized")), null,
                4);
        JsbMonitor.reportError(this, 0, "PnS JSBridge Kit not initialized.");
    }
}
