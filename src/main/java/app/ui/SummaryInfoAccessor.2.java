/*
 * Property reference singleton that reads summaryInfo from an OrderSubmitState. A null receiver
 * throws NullPointerException and any other type throws ClassCastException.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SummaryInfoAccessor extends PropertyReferenceBase {

    public static final SummaryInfoAccessor INSTANCE = new SummaryInfoAccessor();

    public SummaryInfoAccessor() {
        super(OrderSubmitState.class, "summaryInfo",
                "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/sea/summary/SummaryVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OrderSubmitState) receiver).summaryInfo;
    }
}
