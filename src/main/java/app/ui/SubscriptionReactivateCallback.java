/*
 * Contract for the result of a subscription reactivate request: a success flag, the typed network
 * response and a throwable.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionReactivateResponse;

public interface SubscriptionReactivateCallback {
    void onResult(
            boolean isSuccess,
            MinisPaymentNetworkResponse<TiktokMinisSubscriptionReactivateResponse> response,
            Throwable throwable
    );
}
