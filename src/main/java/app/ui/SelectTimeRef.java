/*
 * Binds ScreenPresenter.updateSelectTime as a one-argument function that unboxes the value to
 * float.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectTimeRef extends FunctionReferenceBase implements Function1 {
    public SelectTimeRef(ScreenPresenter screenPresenter) {
        super(1, screenPresenter, ScreenPresenter.class, "updateSelectTime", "updateSelectTime(F)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // A Double argument is rounded to the nearest float, so precision beyond about seven
        // significant digits is lost.
        float floatValue = ((Number) value).floatValue();
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.updateSelectTime(floatValue);
        return Unit.INSTANCE;
    }
}
