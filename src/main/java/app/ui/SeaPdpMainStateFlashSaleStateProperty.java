/*
 * Singleton reference reading the Integer flashSaleState of a SeaPdpMainState, registered by owner
 * class, property name and JVM getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainStateFlashSaleStateProperty extends StatePropertyReference {
    public static final SeaPdpMainStateFlashSaleStateProperty INSTANCE = new SeaPdpMainStateFlashSaleStateProperty();

    public SeaPdpMainStateFlashSaleStateProperty() {
        super(SeaPdpMainState.class, "flashSaleState", "getFlashSaleState()Ljava/lang/Integer;", 0);
    }

    /**
     * The cast throws ClassCastException for any other receiver type.
     */
    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getFlashSaleState();
    }
}
