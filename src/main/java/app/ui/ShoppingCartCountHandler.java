/*
 * Implements notifyShoppingCartCount. It posts a TuxSheetEvent carrying the raw params, builds a
 * result model for the caller's container, and answers success with code 1.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ShoppingCartCountHandler extends ShoppingCartCountMethod {
    @Override
    public void handle(XBaseParamModel xbaseModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        EventBus2.post(new TuxSheetEvent(xbaseModel));

        // Without an SDK context, the model is created with a null container id.
        final BridgeSdkContext iBridgeSdkContext = this.IBridgeSdkContext;

        final ShoppingCartCountResult model = (ShoppingCartCountResult) ModelFactory.create(
                ShoppingCartCountResult.class,
                iBridgeSdkContext != null
                        ? iBridgeSdkContext.getContainerID()
                        : null
            );

        model.setCode(1);

        completionBlock.onSuccess(model, "");
    }
}
