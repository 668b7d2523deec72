/*
 * Property reference singleton for OrderSubmitState.summaryInfo, built with the same arguments as
 * SummaryInfoAccessor and returning the same field. Other receiver types fail with a cast error.
 */
package app.ui;

import androidx.annotation.Nullable;

public final class SummaryInfoAliasAccessor extends PropertyReferenceBase {

    public static final SummaryInfoAliasAccessor INSTANCE = new SummaryInfoAliasAccessor();

    public SummaryInfoAliasAccessor() {
        super(OrderSubmitState.class, "summaryInfo",
                "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/sea/summary/SummaryVO;", 0);
    }

    @Nullable
    @Override
    public Object get(@Nullable Object receiver) {
        return ((OrderSubmitState) receiver).summaryInfo;
    }
}
