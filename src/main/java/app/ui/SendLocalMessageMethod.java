/*
 * Handles ecim.sendLocalMessage by forwarding the tenant and container ids and the callback to
 * invokeWithContainer, with a PigeonSuspendAction holding the params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class SendLocalMessageMethod extends AbstractSendLocalMessage {

    public SendLocalMessageMethod() {
        super();
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 context) {
        SendLocalMessageParams bridgeParams = (SendLocalMessageParams) params;
        // The conversation-id argument is an empty string here; the conversation id and the
        // message still travel inside bridgeParams.
        PigeonBridgeUtils.invokeWithContainer(this,
                callback,
                bridgeParams.getTenantId(),
                bridgeParams.getContainerId(),
                "",
                new PigeonSuspendAction(bridgeParams, this, 3));
    }

}
