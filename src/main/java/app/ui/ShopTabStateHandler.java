/*
 * Bridge handler for ec_mall_has_shop_tab. It reports the shop tab's position, preferring
 * second_tab over top_tab, and sets hasShopTab from whether a position was found.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ShopTabStateHandler extends EcMallHasShopTabMethod {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        String position;
        MainTabState.INSTANCE.getClass();
        if (MainTabState.isSecondTabEnabled()) {
            position = "second_tab";
        } else {
            // An empty string when neither tab is enabled, which makes hasShopTab false.
            position = MainTabState.isTopTabEnabled() ? "top_tab" : "";
        }
        Class<ShopTabResultModel> cls = ShopTabResultModel.class;
        ShopTabResultModel result = (ShopTabResultModel) ModelFactory.createModel(cls, null);
        result.setHasShopTab(position.length() > 0);
        result.setShopTabPosition(position);
        // Every path completes through onSuccess; the handler has no failure branch.
        completionBlock.onSuccess((XBaseResultModel) result, "");
    }
}
