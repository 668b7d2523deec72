/*
 * A no-argument function bound to a ReportPanelPresenter. Invoking it calls onGenerateClicked and
 * returns Unit, while the metadata passed to the base class names submit()V.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitFunction extends FunctionReferenceBase implements Function0 {
    public SubmitFunction(ReportPanelPresenter reportPanelPresenter) {
        super(0, reportPanelPresenter, ReportPanelPresenter.class, "submit", "submit()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReportPanelPresenter) receiver).onGenerateClicked();
        return Unit.INSTANCE;
    }
}
