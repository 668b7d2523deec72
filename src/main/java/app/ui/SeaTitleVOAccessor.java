/*
 * Property reference singleton that reads seaTitleVO from an OspBottomState. get throws
 * NullPointerException on a null receiver and ClassCastException on any other type.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SeaTitleVOAccessor extends PropertyReferenceBase {

    public static final SeaTitleVOAccessor INSTANCE = new SeaTitleVOAccessor();

    public SeaTitleVOAccessor() {
        super(OspBottomState.class, "seaTitleVO",
                "getSeaTitleVO()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/bottom/BottomTitleVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OspBottomState) receiver).seaTitleVO;
    }
}
