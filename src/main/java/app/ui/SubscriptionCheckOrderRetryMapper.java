/*
 * Maps each subscription check-order response into an Observable. Status 1 passes the data on; any
 * other status records the response code in the shared statusCode holder and becomes a "retry"
 * error. While retryCount is below the number of retryIntervals, each such attempt is also logged
 * through SubscribeOrderManager.buildStatusLog and SubscribeMonitorBase.reportError. This mapper
 * never changes retryCount.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class SubscriptionCheckOrderRetryMapper<T, R> implements ResultMapper4 {
    public final IntHolder statusCode;
    public final IntHolder retryCount;
    public final long[] retryIntervals;
    public final SubscribeOrderManager orderManager;
    public final PlanChangeResponse request;
    public final String orderId;
    public final long startTime;

    public SubscriptionCheckOrderRetryMapper(IntHolder statusCode, IntHolder retryCount, long[] retryIntervals, SubscribeOrderManager orderManager, PlanChangeResponse request, String orderId, long startTime) {
        this.statusCode = statusCode;
        this.retryCount = retryCount;
        this.retryIntervals = retryIntervals;
        this.orderManager = orderManager;
        this.request = request;
        this.orderId = orderId;
        this.startTime = startTime;
    }

    @Override
    public final Object apply(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        Object data = baseResponse.data;
        // The data must be a non-null CheckSubOrderResultStruct, or the cast or the field read
        // throws.
        if (((CheckSubOrderResultStruct) data).status != 1) {
            this.statusCode.element = baseResponse.statusCode;
            // Example: with two intervals, attempts 0 and 1 are reported; from 2 on, only the
            // error is returned.
            if (this.retryCount.element < this.retryIntervals.length) {
                QueryStatusLogWithId statusLog = SubscribeOrderManager.buildStatusLog(this.orderManager, this.request, this.orderId, System.currentTimeMillis() - this.startTime, this.retryCount.element, null, "retry", false, 80);
                // getClass() throws if the manager's monitor is null, although the report itself
                // is static.
                this.orderManager.monitor.getClass();
                SubscribeMonitorBase.reportError(statusLog);
            }
            // Returning an error Observable rather than throwing keeps the failure inside the
            // stream.
            return Observable.error(new Exception("retry"));
        }
        return Observable.just(data);
    }
}
