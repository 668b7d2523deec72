/*
 * Contract for the result of a subscription change request: a success flag, the typed network
 * response and a throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionChangeResponse;

public interface SubscriptionChangeCallback {
    void onResult(
            boolean isSuccess,
            MinisPaymentNetworkResponse<TiktokMinisSubscriptionChangeResponse> response,
            Throwable throwable
    );
}
