/*
 * Property reference that reads skuInfo from the sea-package SkuState, giving generic access to it
 * through get(Object).
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuInfoProperty extends StatePropertyReference {
    public static final SkuInfoProperty INSTANCE = new SkuInfoProperty();

    public SkuInfoProperty() {
        super(SkuState.class, "skuInfo", "getSkuInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/SkuInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException.
        return ((SkuState) obj).getSkuInfo();
    }
}
