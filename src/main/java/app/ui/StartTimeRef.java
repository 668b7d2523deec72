/*
 * Binds ScreenPresenter.updateStartTime as a one-argument function that unboxes the value to long
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartTimeRef extends FunctionReferenceBase implements Function1 {
    public StartTimeRef(ScreenPresenter screenPresenter) {
        super(1, screenPresenter, ScreenPresenter.class, "updateStartTime", "updateStartTime(J)V", 0);
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number is accepted and narrowed to long, so 2.5 becomes 2; null throws
        // NullPointerException.
        long longValue = ((Number) value).longValue();
        ScreenPresenter screenPresenter = (ScreenPresenter) this.receiver;
        screenPresenter.updateStartTime(longValue);
        return Unit.INSTANCE;
    }
}
