/*
 * Property reference over SkuEntranceState.forceRefresh. The super call gives the owner class, the
 * name and the JVM signature, and get casts its argument to the state and returns the getter's
 * Object value unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.SkuEntranceState;

public final class SkuForceRefreshProperty extends StatePropertyReference {
    public static final SkuForceRefreshProperty INSTANCE = new SkuForceRefreshProperty();

    public SkuForceRefreshProperty() {
        super(SkuEntranceState.class, "forceRefresh", "getForceRefresh()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SkuEntranceState) obj).getForceRefresh();
    }
}
