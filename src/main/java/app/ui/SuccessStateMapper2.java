/*
 * Builds a fresh SUCCESS AiSummaryState from the cell item in the shared box and ignores the
 * incoming state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SuccessStateMapper2 extends LambdaBase implements Function1<Object, Object> {

    public final ValueBox<AiSummaryCellItem> ref;

    public SuccessStateMapper2(ValueBox<AiSummaryCellItem> ref) {
        super(1);
        this.ref = ref;
    }

    @Override
    public Object invoke(Object input) {
        // The box is read at invoke time, so a value stored after construction is the one that
        // gets used.
        AiSummaryCellItem cellItem = ref.element;
        LoadingStatus4 status = LoadingStatus4.SUCCESS;
        return new AiSummaryState(cellItem, status);
    }
}
