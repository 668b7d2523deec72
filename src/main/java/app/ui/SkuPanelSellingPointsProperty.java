/*
 * Property reference that reads skuPanelSellingPoints from the sea-package SkuState; the
 * descriptor types it as SeaPdpSellingPointsGroup.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuPanelSellingPointsProperty extends StatePropertyReference {
    public static final SkuPanelSellingPointsProperty INSTANCE = new SkuPanelSellingPointsProperty();

    public SkuPanelSellingPointsProperty() {
        // The descriptor's package path and return type must stay identical to the real getter
        // signature.
        super(SkuState.class, "skuPanelSellingPoints", "getSkuPanelSellingPoints()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/modulesdui/sea/pageitem/sellingpoints/model/SeaPdpSellingPointsGroup;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getSkuPanelSellingPoints();
    }
}
