/*
 * One-argument function that casts its argument to RtcEventListener2, calls onStartSuccess and
 * returns Unit; any other type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartSuccessRtc extends FunctionReferenceBase implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final StartSuccessRtc instance = new StartSuccessRtc();

    public StartSuccessRtc() {
        super(1, RtcEventListener2.class, "onStartSuccess", "onStartSuccess()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RtcEventListener2) obj).onStartSuccess();
        return Unit.INSTANCE;
    }
}
