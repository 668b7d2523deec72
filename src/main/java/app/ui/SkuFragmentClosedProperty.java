/*
 * Property reference that reads the skuFragmentClosed flag from the sea-package SkuState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuFragmentClosedProperty extends StatePropertyReference {
    public static final SkuFragmentClosedProperty INSTANCE = new SkuFragmentClosedProperty();

    public SkuFragmentClosedProperty() {
        super(SkuState.class, "skuFragmentClosed", "getSkuFragmentClosed()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A primitive boolean result, which is what descriptor Z says, is autoboxed to Boolean
        // when it is returned as Object.
        return ((SkuState) obj).getSkuFragmentClosed();
    }
}
