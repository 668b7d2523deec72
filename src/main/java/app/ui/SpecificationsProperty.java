/*
 * Property reference that reads the specifications string from the sea-package SkuState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SpecificationsProperty extends StatePropertyReference {
    public static final SpecificationsProperty INSTANCE = new SpecificationsProperty();

    public SpecificationsProperty() {
        super(SkuState.class, "specifications", "getSpecifications()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any non-SkuState argument throws ClassCastException; the String type comes from the
        // descriptor.
        return ((SkuState) obj).getSpecifications();
    }
}
