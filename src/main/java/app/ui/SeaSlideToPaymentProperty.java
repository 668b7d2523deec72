/*
 * Shared property reference that returns SeaPdpMainState's slide-to-payment module as a plain
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaSlideToPaymentProperty extends StatePropertyReference {
    public static final SeaSlideToPaymentProperty INSTANCE = new SeaSlideToPaymentProperty();

    public SeaSlideToPaymentProperty() {
        // The descriptor declares an Object return type, so get does no boxing.
        super(SeaPdpMainState.class, "slideToPaymentModule", "getSlideToPaymentModule()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getSlideToPaymentModule();
    }
}
