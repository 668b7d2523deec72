/*
 * Singleton property reference that returns the shopInfo of a SeaPdpMainState via getShopInfo. The
 * constructor passes that class, the property name and a getter signature returning SellerInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainShopInfoAccessor extends StatePropertyReference {
    public static final SeaPdpMainShopInfoAccessor INSTANCE = new SeaPdpMainShopInfoAccessor();

    @Override
    public Object get(Object obj) {
        return ((SeaPdpMainState) obj).getShopInfo();
    }

    public SeaPdpMainShopInfoAccessor() {
        super(SeaPdpMainState.class, "shopInfo", "getShopInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/SellerInfo;", 0);
    }
}
