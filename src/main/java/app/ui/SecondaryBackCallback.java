/*
 * Binds a RetouchPanelComponent as a Kotlin Function0 whose invoke calls the panel's
 * onSecondaryBack and returns Unit, for callers expecting a function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondaryBackCallback extends FunctionReferenceBase implements Function0 {
    public SecondaryBackCallback(RetouchPanelComponent panel) {
        super(0, panel, RetouchPanelComponent.class, "onSecondaryBack", "onSecondaryBack()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RetouchPanelComponent) this.receiver).onSecondaryBack();
        return Unit.INSTANCE;
    }
}
