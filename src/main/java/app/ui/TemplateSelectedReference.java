/*
 * Forwards a slot index and a boolean flag to recordForSlot on the bound CutSameRecordPresenter
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateSelectedReference extends FunctionReference implements Function2 {
    @Override
    public final Object invoke(Object slotIndex, Object fromUser) {
        int index = ((Number) slotIndex).intValue();
        boolean isNew = (Boolean) fromUser;
        CutSameRecordPresenter receiver = (CutSameRecordPresenter) this.receiver;
        receiver.recordForSlot(index, isNew);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 with the presenter bound. The name string says invokeTemplateSelected, while invoke
     * calls recordForSlot.
     */
    public TemplateSelectedReference(CutSameRecordPresenter presenter) {
        super(2, presenter,
                CutSameRecordPresenter.class, "invokeTemplateSelected",
                "invokeTemplateSelected(IZ)V", 0);
    }
}
