/*
 * Exposes seaPdpProductPriceData of a SeaPdpSkcPanelHeaderState as a singleton property object
 * extending _18oh.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;

public final class SeaSkcProductPriceDataProperty extends _18oh {
    public static final SeaSkcProductPriceDataProperty INSTANCE = new SeaSkcProductPriceDataProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpSkcPanelHeaderState) obj).getSeaPdpProductPriceData();
    }

    public SeaSkcProductPriceDataProperty() {
        // The signature names the nested SeaPdpProductPriceData class with a $, which is the JVM
        // form for a nested type, and it must match the getter in get.
        super(SeaPdpSkcPanelHeaderState.class, "seaPdpProductPriceData", "getSeaPdpProductPriceData()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/view/price/SeaPdpProductPriceView$SeaPdpProductPriceData;", 0);
    }
}
