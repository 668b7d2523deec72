/*
 * Reads shopInfo from a SeaPdpMainState as one shared property reference. get casts its argument,
 * so any other type throws ClassCastException and a null argument throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainShopInfoReference extends StatePropertyReference {
    public static final SeaPdpMainShopInfoReference INSTANCE = new SeaPdpMainShopInfoReference();

    @Override
    public Object get(Object obj) {
        return ((SeaPdpMainState) obj).getShopInfo();
    }

    public SeaPdpMainShopInfoReference() {
        super(SeaPdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
