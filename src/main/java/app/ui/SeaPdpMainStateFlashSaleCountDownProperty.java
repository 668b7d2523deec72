/*
 * Singleton property reference that reads the Long flashSaleCountDown from a SeaPdpMainState. The
 * constructor passes the owner class, the property name and the getter's JVM signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainStateFlashSaleCountDownProperty extends StatePropertyReference {
    public static final SeaPdpMainStateFlashSaleCountDownProperty INSTANCE = new SeaPdpMainStateFlashSaleCountDownProperty();

    public SeaPdpMainStateFlashSaleCountDownProperty() {
        super(SeaPdpMainState.class, "flashSaleCountDown", "getFlashSaleCountDown()Ljava/lang/Long;", 0);
    }

    /**
     * Casts its argument, so anything other than a SeaPdpMainState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getFlashSaleCountDown();
    }
}
