/*
 * Function returning the subscription status service held by SubscriptionStatusHolder rather than
 * creating one.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService;

import kotlin.jvm.functions.Function0;

public final class SubscriptionStatusFactory extends LambdaBase implements Function0 {
    public SubscriptionStatusFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // getClass throws NullPointerException if DEFAULT_SERVICE is null, before the holder is
        // asked.
        ISubscriptionStatusService.DEFAULT_SERVICE.getClass();
        return SubscriptionStatusHolder.getService();
    }
}
