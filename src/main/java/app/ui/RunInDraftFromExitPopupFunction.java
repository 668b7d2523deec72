/*
 * Adapts AutoPickLoadingComponent.onRunInDraftFromExitPopup into a no-argument Kotlin function
 * that returns Unit after the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunInDraftFromExitPopupFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The receiver is typed Object, so a wrong type fails only when invoke casts it.
     */
    public RunInDraftFromExitPopupFunction(Object component) {
        super(0, component, AutoPickLoadingComponent.class, "onRunInDraftFromExitPopup", "onRunInDraftFromExitPopup()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).onRunInDraftFromExitPopup();
        return Unit.INSTANCE;
    }
}
