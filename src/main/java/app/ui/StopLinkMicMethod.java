/*
 * Handles a bridge call by calling the game link-mic service's xo0 and then the interact service's
 * TM1, skipping either one when the service locator returns null. It reports success with an empty
 * StopLinkMicResult in every case, even when neither service was found.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class StopLinkMicMethod extends LinkMicBridgeMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContainerType containerType) {
        IGameLinkMicService gameLinkMicService = ServiceLocator.getService(IGameLinkMicService.class);
        if (gameLinkMicService != null) {
            gameLinkMicService.xo0();
        }
        IInteractService interactService = ServiceLocator.getService(IInteractService.class);
        if (interactService != null) {
            interactService.TM1();
        }
        completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(StopLinkMicResult.class, null), "");
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeConfig bridgeConfig;
        BridgeContainerType containerType;
        BridgeContextWrapper contextWrapper;
        if (bridgeSdkContext == null || (contextWrapper = bridgeSdkContext.getContextWrapper()) == null || (bridgeConfig = contextWrapper.info.config) == null) {
            bridgeConfig = null;
        }
        if (bridgeConfig == null || (containerType = bridgeConfig.contextType) == null) {
            return false;
        }
        return containerType == BridgeContainerType.WEB;
    }
}
