/*
 * Shared property reference that returns SeaPdpMainState's share info object as the getter gives
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaShareInfoProperty extends StatePropertyReference {
    public static final SeaShareInfoProperty INSTANCE = new SeaShareInfoProperty();

    public SeaShareInfoProperty() {
        // The descriptor names the getter's ShareInfo return type in JVM form.
        super(SeaPdpMainState.class, "shareInfo", "getShareInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/ShareInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getShareInfo();
    }
}
