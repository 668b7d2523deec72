/*
 * Two-argument callback that forwards a subscription state and its update source, with the user
 * fixed at construction, to the status service's updateStatus.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.status.SubscriptionStatusService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionStatusUpdater extends LambdaBase implements Function2 {
    public final SubscriptionStatusService service;
    public final User user;

    public SubscriptionStatusUpdater(SubscriptionStatusService service, User user) {
        super(2);
        this.service = service;
        this.user = user;
    }

    @Override
    public final Object invoke(Object stateObj, Object sourceObj) {
        // The arguments are cast directly, so they must be a SubscriptionState and a
        // StatusUpdateSource, in that order.
        SubscriptionState state = (SubscriptionState) stateObj;
        StatusUpdateSource source = (StatusUpdateSource) sourceObj;
        service.updateStatus(user, state, source);
        return Unit.INSTANCE;
    }
}
