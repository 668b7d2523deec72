/*
 * Property reference singleton that reads seaBottomNoticeVO from an OspBottomState, built from
 * owner class, name and getter signature. A null receiver throws NullPointerException and any
 * other type throws ClassCastException.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SeaBottomNoticeVOAccessor extends PropertyReferenceBase {

    public static final SeaBottomNoticeVOAccessor INSTANCE = new SeaBottomNoticeVOAccessor();

    public SeaBottomNoticeVOAccessor() {
        super(OspBottomState.class, "seaBottomNoticeVO",
                "getSeaBottomNoticeVO()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/bottom/BottomNoticeVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OspBottomState) receiver).seaBottomNoticeVO;
    }
}
