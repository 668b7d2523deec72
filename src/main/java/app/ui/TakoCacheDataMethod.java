/*
 * Handles the takoCacheData bridge call by passing the uuid and data parameters to the message
 * ability's updateConversationTitle. The ability is found through the same chain as clickSug:
 * container ID, registered kit view, hybrid context, ability host. Any missing link ends the call
 * silently.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;

public final class TakoCacheDataMethod extends TakoCacheDataMethodBase {
    @Override
    public final void handle(XBaseParamModel baseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // The cast relies on the bridge supplying a TakoCacheDataParams instance.
        TakoCacheDataParams takoCacheDataParams = (TakoCacheDataParams) baseParamModel;
        BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
        if (bridgeSdkContext != null) {
            String containerID = bridgeSdkContext.getContainerID();
            if (containerID != null) {
                XKitView xKitView = SparkContainerRegistry.findKitView(containerID);
                if (xKitView != null) {
                    ServiceContainer serviceContainer = xKitView.getHybridContext();
                    if (serviceContainer != null) {
                        AbilityHost abilityHost = (AbilityHost) serviceContainer.getService(AbilityHost.class);
                        if (abilityHost != null) {
                            IMessageAbility iMessageAbility = (IMessageAbility) AbilityResolver.getAbility(abilityHost, IMessageAbility.class, null);
                            if (iMessageAbility != null) {
                                // The uuid argument goes first and data second, the reverse of the
                                // order in the bridge annotation's key list.
                                iMessageAbility.updateConversationTitle(takoCacheDataParams.getUuid(), takoCacheDataParams.getData());
                            }
                        }
                    }
                }
            }
        }
    }
}
