/*
 * Forwards a list of selected models to refreshMedia on the bound CutSameRecordPresenter and
 * returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedModelChangedReference extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object items) {
        List models = (List) items;
        CutSameRecordPresenter receiver = (CutSameRecordPresenter) this.receiver;
        receiver.refreshMedia(models);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 with the presenter bound. The name string says onSelectedModelChanged, while invoke
     * calls refreshMedia directly.
     */
    public SelectedModelChangedReference(CutSameRecordPresenter presenter) {
        super(1, presenter,
                CutSameRecordPresenter.class, "onSelectedModelChanged",
                "onSelectedModelChanged(Ljava/util/List;)V", 0);
    }
}
