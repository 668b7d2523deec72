/*
 * Handles ecim.setMessageFlightStatus by routing its tenant, container and conversation ids
 * through invokeWithContainer, which runs a ResultCallbackAdapter4 built from the params once the
 * detail container and connection manager are found.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SetMessageFlightStatusBridge extends SetMessageFlightStatusBridgeBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        SetMessageFlightStatusParams setMessageFlightStatusParams = (SetMessageFlightStatusParams) xBaseParamModel;
        PigeonBridgeUtils.invokeWithContainer(this, completionBlock, setMessageFlightStatusParams.getTenantId(), setMessageFlightStatusParams.getContainerId(), setMessageFlightStatusParams.getConversationId(), new ResultCallbackAdapter4(setMessageFlightStatusParams, 8));
    }
}
