/*
 * Property reference, shared through its static instance, to OrderSubmitState's summaryInfo
 * property, keeping its name and getter descriptor for generic reads.
 */
package app.ui;

public final class SummaryInfoProperty1 extends PropertyReference {
    public static final SummaryInfoProperty1 instance = new SummaryInfoProperty1();

    public SummaryInfoProperty1() {
        super(OrderSubmitState.class, "summaryInfo",
                "getSummaryInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/sea/summary/SummaryVO;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field straight from the cast receiver.
        return ((OrderSubmitState) receiver).summaryInfo;
    }

}
