/*
 * Property reference that reads skuPanelWaistBanner from the sea-package SkuState through
 * get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuPanelWaistBannerProperty extends StatePropertyReference {
    public static final SkuPanelWaistBannerProperty INSTANCE = new SkuPanelWaistBannerProperty();

    public SkuPanelWaistBannerProperty() {
        super(SkuState.class, "skuPanelWaistBanner", "getSkuPanelWaistBanner()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/sea/view/bannerlayout/SeaSkuPanelWaistBanner;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returned as Object; the SeaSkuPanelWaistBanner type is carried only by the descriptor
        // string above.
        return ((SkuState) obj).getSkuPanelWaistBanner();
    }
}
