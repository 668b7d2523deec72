/*
 * Property reference singleton that reads seaBannerVO from an OspBottomState. get throws
 * NullPointerException on a null receiver and ClassCastException on any other type.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SeaBannerVOAccessor extends PropertyReferenceBase {

    public static final SeaBannerVOAccessor INSTANCE = new SeaBannerVOAccessor();

    public SeaBannerVOAccessor() {
        super(OspBottomState.class, "seaBannerVO",
                "getSeaBannerVO()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/bottom/BottomBannerVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OspBottomState) receiver).seaBannerVO;
    }
}
