/*
 * Handles sendLogInteraction by passing the event name and parameter map straight to the
 * IInteractService obtained from ServiceLocator26, then reports success with an empty result
 * model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class SendLogInteractionMethod extends SendLogInteractionMethodBase {

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        SendLogInteractionParamModel sendLogInteractionParamModel = (SendLogInteractionParamModel) model;
        XBaseResultModel resultModel = (XBaseResultModel) ModelFactory.create(SendLogInteractionResultModel.class, null);
        // No try block or check surrounds this call, so success is sent only if the service call
        // returns normally. The result's code and msg are never set.
        ServiceLocator26.getService(IInteractService.class).sendLogInteraction(sendLogInteractionParamModel.getEventName(), sendLogInteractionParamModel.getParams());
        completionBlock.onSuccess(resultModel, "");
    }
}
