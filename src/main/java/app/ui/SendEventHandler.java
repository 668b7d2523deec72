/*
 * Bridge handler that forwards a named event and its params string to the card for the SDK
 * context's container, through SparkCardBridge.updateCardData. The update is attempted only when
 * the partnership service and its config exist. The returned pair then decides whether the
 * completion block gets a success or a failure.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import kotlin.Pair;

public final class SendEventHandler extends PartnershipMixPostEventMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 BridgeContext) {
        String containerID;
        Pair<Boolean, String> updateCardData;
        PartnershipMixPostEventParamModel partnershipMixPostEventParamModel = (PartnershipMixPostEventParamModel) xBaseParamModel;
        BridgeSdkContext iBridgeSdkContext = IBridgeSdkContext;
        // With no SDK context or container ID, the handler returns without invoking the completion
        // block.
        if (iBridgeSdkContext != null && (containerID = iBridgeSdkContext.getContainerID()) != null) {
            IGamePartnershipService gamePartnershipService = LiveServiceLocator.getService(IGamePartnershipService.class);
            if (gamePartnershipService != null && gamePartnershipService.getPartnershipConfig() != null) {
                String eventName = partnershipMixPostEventParamModel.getEventName();
                String params = partnershipMixPostEventParamModel.getParams();
                // Missing params become {}, so updateCardData always receives a non-null params
                // string, while eventName is passed exactly as given.
                if (params == null) {
                    params = "{}";
                }
                updateCardData = SparkCardBridge.updateCardData(containerID, eventName, params);
            } else {
                updateCardData = null;
            }
            boolean isEnableGestureStrategyV2 = false;
            // A null pair, as when the service or config is absent, is treated like a false first
            // value.
            if (updateCardData != null) {
                isEnableGestureStrategyV2 = updateCardData.getFirst().booleanValue();
            }
            if (!isEnableGestureStrategyV2) {
                String message = "";
                if (updateCardData != null) {
                    String second = updateCardData.getSecond();
                    if (second != null) {
                        message = second;
                    }
                }
                // A failure uses code -1 and the pair's string, falling back to an empty message
                // when there is none.
                BridgeCallbacks.sendFailure(completionBlock, -1, message, null, 4);
                return;
            }
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(PartnershipMixPostEventResultModel.class, null), "");
        }
    }
}
