/*
 * Property reference singleton that reads seaPriceVO from an OspBottomState. get throws
 * NullPointerException on a null receiver and ClassCastException on any other type.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SeaPriceVOAccessor extends PropertyReferenceBase {

    public static final SeaPriceVOAccessor INSTANCE = new SeaPriceVOAccessor();

    public SeaPriceVOAccessor() {
        super(OspBottomState.class, "seaPriceVO",
                "getSeaPriceVO()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/bottom/BottomPriceVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OspBottomState) receiver).seaPriceVO;
    }
}
