/*
 * Function0 that returns SubscriptionStatusHolder.instance(); reading DEFAULT_SERVICE first throws
 * NullPointerException if that field is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService;

import kotlin.jvm.functions.Function0;

public final class SubStatusProviderA extends ArityLambda implements Function0 {
    public SubStatusProviderA() {
        super(0);
    }

    @Override
    public Object invoke() {
        ISubscriptionStatusService.DEFAULT_SERVICE.getClass();
        return SubscriptionStatusHolder.instance();
    }
}
