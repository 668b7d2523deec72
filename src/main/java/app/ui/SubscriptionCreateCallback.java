/*
 * Contract for the result of a subscription create request: a success flag, the typed network
 * response and a throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionCreateResponse;

public interface SubscriptionCreateCallback {
    void onResult(
            boolean isSuccess,
            MinisPaymentNetworkResponse<TiktokMinisSubscriptionCreateResponse> response,
            Throwable throwable
    );
}
