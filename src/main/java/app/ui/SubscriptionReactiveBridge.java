/*
 * Holds a SubscriptionPaymentFlow set up for PaymentFlow.SUBSCRIPTION_REACTIVE with the given
 * context, log data and callback.
 */
package app.ui;

import android.content.Context;

public final class SubscriptionReactiveBridge {
    public final SubscriptionPaymentFlow bridge;

    public SubscriptionReactiveBridge(Context context, BaseLogData logData, SubscriptionReactiveJsbCallback callback) {
        this.bridge = new SubscriptionPaymentFlow(context, PaymentFlow.SUBSCRIPTION_REACTIVE, logData, callback);
    }
}
