/*
 * Property reference that reads skuInfo from the sea-package SkuState, like SkuInfoProperty; the
 * descriptor types it as a SkuInfo DTO.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuInfoAltProperty extends StatePropertyReference {
    public static final SkuInfoAltProperty INSTANCE = new SkuInfoAltProperty();

    public SkuInfoAltProperty() {
        super(SkuState.class, "skuInfo", "getSkuInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/SkuInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Non-SkuState arguments fail with ClassCastException.
        return ((SkuState) obj).getSkuInfo();
    }
}
