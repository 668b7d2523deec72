/*
 * Sends an ec_sku_panel_operated event through the event center service, carrying the panel's
 * product id serialized as JSON.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SkuPanelOperationReporter {
    /**
     * The host is cast to SkuPanelBaseReusedAssem, so any other SkuPanelHost implementation throws
     * ClassCastException.
     */
    public static void reportOperated(SkuPanelHost skuPanelHost) {
        SkuPanelStarter.SkuEnterParams enterParams = ((SkuPanelBaseReusedAssem)skuPanelHost).getViewModel().skuEnterParams;
        // The product id falls back to an empty string when either the enter params or their
        // product id are null.
        String productId = "";
        if(enterParams != null) {
            String id = enterParams.getProductId();
            if(id != null) {
                productId = id;
            }
        }
        SkuPanelStarter.SkuOperationParams operationParams = new SkuPanelStarter.SkuOperationParams(productId, 1);
        ServiceManager.get().getService(IEventCenter.class).sendEvent("ec_sku_panel_operated", JsonMapUtils.toJson(operationParams));
    }
}
