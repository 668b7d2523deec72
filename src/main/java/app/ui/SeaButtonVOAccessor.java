/*
 * Property reference singleton that reads seaButtonVO from an OspBottomState. get throws
 * NullPointerException on a null receiver and ClassCastException on any other type.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SeaButtonVOAccessor extends PropertyReferenceBase {

    public static final SeaButtonVOAccessor INSTANCE = new SeaButtonVOAccessor();

    public SeaButtonVOAccessor() {
        super(OspBottomState.class, "seaButtonVO",
                "getSeaButtonVO()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/bottom/PlaceOrderButtonVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OspBottomState) receiver).seaButtonVO;
    }
}
