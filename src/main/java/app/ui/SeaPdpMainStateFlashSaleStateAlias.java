/*
 * Shared reference to SeaPdpMainState's Integer flashSaleState. The base class receives the owner
 * class, the name and the getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainStateFlashSaleStateAlias extends StatePropertyReference {
    public static final SeaPdpMainStateFlashSaleStateAlias INSTANCE = new SeaPdpMainStateFlashSaleStateAlias();

    public SeaPdpMainStateFlashSaleStateAlias() {
        super(SeaPdpMainState.class, "flashSaleState", "getFlashSaleState()Ljava/lang/Integer;", 0);
    }

    /**
     * Any receiver that is not a SeaPdpMainState throws ClassCastException at the cast.
     */
    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getFlashSaleState();
    }
}
