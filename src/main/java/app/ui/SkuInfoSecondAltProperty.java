/*
 * Property reference that reads skuInfo from the sea-package SkuState, through the same getter
 * used by SkuInfoProperty and SkuInfoAltProperty.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuInfoSecondAltProperty extends StatePropertyReference {
    public static final SkuInfoSecondAltProperty INSTANCE = new SkuInfoSecondAltProperty();

    public SkuInfoSecondAltProperty() {
        super(SkuState.class, "skuInfo", "getSkuInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/sku/model/dto/SkuInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A non-SkuState argument fails with ClassCastException.
        return ((SkuState) obj).getSkuInfo();
    }
}
