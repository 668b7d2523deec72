/*
 * Wraps a SubscriptionPaymentFlow of type SUBSCRIPTION_CREATE. CreateSubscriptionMethod starts it,
 * and PaymentEventListener syncs and reports results through it.
 */
package app.ui;

import android.content.Context;

public final class SubscriptionSession {
    public final SubscriptionPaymentFlow session;

    public SubscriptionSession(Context context, BaseLogData baseLogData, PaymentEventListener paymentEventListener) {
        this.session = new SubscriptionPaymentFlow(context, PaymentFlow.SUBSCRIPTION_CREATE, baseLogData, paymentEventListener);
    }
}
