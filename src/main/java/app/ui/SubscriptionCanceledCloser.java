/*
 * Completion callback that finishes the held MinisSubscriptionCanceledActivity when onComplete
 * runs, closing that screen. The static MinisPaymentState.status is read just before finishing.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionCanceledActivity;

public final class SubscriptionCanceledCloser implements CompletionCallback {
    public final MinisSubscriptionCanceledActivity activity;

    public SubscriptionCanceledCloser(MinisSubscriptionCanceledActivity minisSubscriptionCanceledActivity) {
        this.activity = minisSubscriptionCanceledActivity;
    }

    @Override
    public final void onComplete() {
        int i = MinisPaymentState.status;
        this.activity.finish();
    }
}
