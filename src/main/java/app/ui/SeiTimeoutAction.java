/*
 * Handles a SEI timeout. It logs the event with the current time in milliseconds, clears the
 * subscriber's active flag, reports TIMEOUT to the room controller, then signals inactivity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiTimeoutAction extends LambdaBase implements Function0 {
    public final CoAudienceSeiSubscriber subscriber;

    public SeiTimeoutAction(CoAudienceSeiSubscriber subscriber) {
        super(0);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke() {
        LinkMicPayloadCodec.logMessage("CoAudienceSeiSubscriber",
                StringBuilderPool.toStringAndRelease(StringBuilderPool.acquire().append("off linkmic timeout scene=CO_HOST timestamp=")
                        .append(System.currentTimeMillis())));
        CoAudienceSeiSubscriber seiSubscriber = this.subscriber;
        // The flag is set false before the controller and callback are told, matching the order
        // the no-co-host action uses.
        seiSubscriber.active = false;
        seiSubscriber.channel.addLinkGuest(SeiState.TIMEOUT);
        this.subscriber.onActiveChanged.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
