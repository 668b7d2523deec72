/*
 * Wraps a DynamicCardHolder2 as a no-argument function. Invoking it shows the holder's fallback UI
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowFallbackAction extends FunctionReferenceBase implements Function0 {
    public ShowFallbackAction(DynamicCardHolder2 holder) {
        super(0, holder, DynamicCardHolder2.class, "showFallbackUI", "showFallbackUI()V", 0);
    }

    @Override
    public final Object invoke() {
        ((DynamicCardHolder2) this.receiver).showFallback();
        return Unit.INSTANCE;
    }
}
