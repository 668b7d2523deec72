/*
 * Chooses the purchase method for the SKU panel from the panel state, falling back to the
 * product's default.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

public final class SkuIdResolver {

    public static final SkuIdResolver INSTANCE = new SkuIdResolver();

    /**
     * Order of preference: the panel state's purchaseMethod, then
     * baseInfo.defaultSelectedPurchaseType, then 0; a null pack or null state counts as absent.
     * Example: a state without a method and a product default of 2 gives 2, and both absent gives
     * 0.
     */
    public static int resolvePurchaseMethod(ProductPackStruct packProp, SkuPanelState mPanelState) {
        ProductBase pdpCurProduct = packProp != null ? packProp.baseInfo : null;
        Integer num = null;
        Integer purchaseMethod = mPanelState == null ? null : mPanelState.purchaseMethod;
        if (purchaseMethod == null) {
            num = pdpCurProduct != null ? pdpCurProduct.defaultSelectedPurchaseType : null;
            if (num == null) {
                return 0;
            }
        } else {
            return purchaseMethod.intValue();
        }
        return num.intValue();
    }
}
