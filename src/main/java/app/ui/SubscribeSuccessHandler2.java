/*
 * Callback for subscribe-success events. It casts the payload to SubscribeSuccessData and hands it
 * to the controller's setListener, doing nothing when the controller is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeSuccessHandler2 extends LambdaBase implements Function1 {
    public final HotSwapController listener;

    public SubscribeSuccessHandler2(HotSwapController hotSwap) {
        super(1);
        this.listener = hotSwap;
    }
    @Override
    public final Object invoke(Object obj) {
        // A payload of any other type throws ClassCastException here, before the null check on the
        // controller.
        SubscribeSuccessData data = (SubscribeSuccessData) obj;
        HotSwapController controller = this.listener;
        if (controller != null) {
            controller.setListener(data);
        }
        return Unit.INSTANCE;
    }
}
