/*
 * Singleton reference to OrderSubmitState.summaryInfo, whose descriptor returns a SummaryVO; get
 * casts the argument to OrderSubmitState and returns that field.
 */
package app.ui;

public final class SummaryInfoProperty extends StatePropertyReference {
    public static final SummaryInfoProperty INSTANCE = new SummaryInfoProperty();

    public SummaryInfoProperty() {
        super(OrderSubmitState.class, "summaryInfo", "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/sea/summary/SummaryVO;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).summaryInfo;
    }
}
