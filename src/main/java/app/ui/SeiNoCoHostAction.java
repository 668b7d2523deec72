/*
 * Handles SEI reporting no co-host. It logs a warning, clears the subscriber's active flag,
 * reports NO_COHOST to the room controller, then signals inactivity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeiNoCoHostAction extends LambdaBase implements Function0 {
    public final CoAudienceSeiSubscriber subscriber;

    public SeiNoCoHostAction(CoAudienceSeiSubscriber subscriber) {
        super(0);
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke() {
        LiveLogger.warn("CoAudienceSeiSubscriber", "sei no cohost");
        CoAudienceSeiSubscriber seiSubscriber = this.subscriber;
        // The flag is cleared before the callback runs, so the callback already sees the
        // subscriber as inactive.
        seiSubscriber.active = false;
        seiSubscriber.channel.addLinkGuest(SeiState.NO_COHOST);
        this.subscriber.onActiveChanged.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
