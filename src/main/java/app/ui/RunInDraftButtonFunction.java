/*
 * Adapts AutoPickLoadingComponent.onRunInDraftButton into a no-argument Kotlin function bound to
 * one component; each invocation calls the handler and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunInDraftButtonFunction extends FunctionReferenceBase implements Function0 {
    public RunInDraftButtonFunction(AutoPickLoadingComponent component) {
        super(0, component, AutoPickLoadingComponent.class, "onRunInDraftButton", "onRunInDraftButton()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent)super.receiver).onRunInDraftButton();
        return Unit.INSTANCE;
    }
}
