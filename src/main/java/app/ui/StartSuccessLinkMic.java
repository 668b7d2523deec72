/*
 * One-argument function that casts its argument to LinkMicRtcEventListener, calls onStartSuccess
 * and returns Unit; any other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartSuccessLinkMic extends FunctionReferenceBase implements Function1 {
    /**
     * One shared instance suffices because the object keeps no state.
     */
    public static final StartSuccessLinkMic instance = new StartSuccessLinkMic();

    public StartSuccessLinkMic() {
        super(1, LinkMicRtcEventListener.class, "onStartSuccess", "onStartSuccess()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((LinkMicRtcEventListener) obj).onStartSuccess();
        return Unit.INSTANCE;
    }
}
