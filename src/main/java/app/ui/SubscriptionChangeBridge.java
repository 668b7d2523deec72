/*
 * Wraps a SubscriptionPaymentFlow built for PaymentFlow.SUBSCRIPTION_CHANGE with the given
 * context, log data and callback.
 */
package app.ui;

import android.content.Context;

public final class SubscriptionChangeBridge {
    public final SubscriptionPaymentFlow bridge;

    public SubscriptionChangeBridge(Context context, BaseLogData logData, SubscriptionChangeJsbCallback callback) {
        this.bridge = new SubscriptionPaymentFlow(context, PaymentFlow.SUBSCRIPTION_CHANGE, logData, callback);
    }
}
