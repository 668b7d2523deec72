/*
 * Chooses the source of static selling points: cached SKU info resolved for the view model takes
 * precedence over the product pack.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.StaticSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;

import java.util.List;

public final class SellingPointsResolver {
    public static GlobalStaticSellingPointVO resolve(PdpViewModel vm, ProductPackParams params, boolean fullScreen) {
        PackSkuInfoCache info = vm.skuInfoCache.resolveFor(vm);
        if (info != null) {
            List<StaticSellingPoint> sp = info.staticSellingPoints;
            // Once cached info exists, only its selling points and its skuId are used, and the
            // pack's list is never consulted as a fallback.
            if (sp == null) return null;
            return new GlobalStaticSellingPointVO(sp, fullScreen, info.skuId);
        } else {
            // Without cached info, the pack's selling points are paired with the panel's selected
            // SKU id, which is null if there is no panel state.
            SkuPanelState skuState = vm.skuPanelState;
            String selectedSkuId = skuState != null ? skuState.skuId : null;
            List<StaticSellingPoint> sp = params.productPack.staticSellingPoints;
            return sp != null ? new GlobalStaticSellingPointVO(sp, fullScreen, selectedSkuId) : null;
        }
    }
}
