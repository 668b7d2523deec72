/*
 * Function reference registered against StitchPresenter.onDisableClick; invoking it calls
 * onDisableClick on the bound receiver through BasePrivacyPresenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StitchDisableClickReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        ((BasePrivacyPresenter) this.receiver).onDisableClick();
        return Unit.INSTANCE;
    }

    public StitchDisableClickReference(Object obj) {
        super(0, obj, StitchPresenter.class, "onDisableClick", "onDisableClick()V", 0);
    }
}
