/*
 * Property reference that reads skuPanelWaistBanner from the sea-package SkuState, like
 * SkuPanelWaistBannerProperty; the descriptor types it as SeaSkuPanelWaistBanner.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuPanelWaistBannerAltProperty extends StatePropertyReference {
    public static final SkuPanelWaistBannerAltProperty INSTANCE = new SkuPanelWaistBannerAltProperty();

    public SkuPanelWaistBannerAltProperty() {
        super(SkuState.class, "skuPanelWaistBanner", "getSkuPanelWaistBanner()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/sea/view/bannerlayout/SeaSkuPanelWaistBanner;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SkuState argument fails with ClassCastException.
        return ((SkuState) obj).getSkuPanelWaistBanner();
    }
}
