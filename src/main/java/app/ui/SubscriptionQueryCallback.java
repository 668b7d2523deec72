package app.ui;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.SubscriptionTradeOrderObject;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionQueryResponse;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Polls a subscription's trade-order status until the server reports success. Each query result
 * arrives in onResult. A failed call, a missing status or any status other than success posts a
 * new SubscriptionStatusTask on the main looper after delayMs, with the query count raised by one.
 * On success it shows a toast and records the query step with timing. It then closes the loading
 * UI and sheet and reports SUCCESS_RECHARGE with the trade order and subscription ids. The
 * instance fields carry the polling state from one round to the next.
 */
public final class SubscriptionQueryCallback implements PaymentResponseCallback {
    public final SubscriptionPaymentFlow flow;
    /**
     * Number of queries made before this one. Each retry passes queryCount + 1 to the next task.
     */
    public final int queryCount;
    public final String subscriptionId;
    public final int delayMs;
    public final long startTime;

    public SubscriptionQueryCallback(SubscriptionPaymentFlow paymentFlow, int queryCount, String subscriptionId, int delayMs, long startTime) {
        this.flow = paymentFlow;
        this.queryCount = queryCount;
        this.subscriptionId = subscriptionId;
        this.delayMs = delayMs;
        this.startTime = startTime;
    }

    @Override
    public final void onResult(boolean isSuccess, MinisPaymentNetworkResponse response) {
        Integer tradeOrderStatus = null;
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("querySubscriptionProcessStatus, isSuccess:").append(isSuccess).append(", resp:").append(response));
        // The id defaults to "", so the retry task and the success params never get a null trade
        // order id.
        String tradeOrderId = "";
        if (response != null) {
            // response.data is cast without a check, so any payload of another type throws
            // ClassCastException here.
            TiktokMinisSubscriptionQueryResponse tiktokMinisSubscriptionQueryResponse = (TiktokMinisSubscriptionQueryResponse) response.data;
            if (tiktokMinisSubscriptionQueryResponse != null) {
                SubscriptionTradeOrderObject subscriptionTradeOrderObject = tiktokMinisSubscriptionQueryResponse.data;
                if (subscriptionTradeOrderObject != null) {
                    tradeOrderStatus = subscriptionTradeOrderObject.tradeOrderStatus;
                }
            }
            TiktokMinisSubscriptionQueryResponse tiktokMinisSubscriptionQueryResponse2 = (TiktokMinisSubscriptionQueryResponse) response.data;
            SubscriptionTradeOrderObject subscriptionTradeOrderObject2;
            if (!(tiktokMinisSubscriptionQueryResponse2 == null || (subscriptionTradeOrderObject2 = tiktokMinisSubscriptionQueryResponse2.data) == null)) {
                String orderId = subscriptionTradeOrderObject2.tradeOrderId;
                if (orderId != null) {
                    tradeOrderId = orderId;
                }
            }
        }
        String tradeOrderId2 = tradeOrderId;
        TiktokMinisSubscriptionQueryResponse tiktokMinisSubscriptionQueryResponse3 = response != null ? (TiktokMinisSubscriptionQueryResponse) response.data : null;
        // The server-provided message is handed to the next retry task, and it stays null when the
        // payload is missing.
        String starlingMsg = tiktokMinisSubscriptionQueryResponse3 != null ? tiktokMinisSubscriptionQueryResponse3.starlingMsg : null;
        int value = MinisTradeOrderStatus.MINIS_TRADE_ORDER_STATUS_SUCCESS.getValue();
        // Success needs all three: the call succeeded, a status is present, and it equals
        // MINIS_TRADE_ORDER_STATUS_SUCCESS. For example, a successful call with a pending status
        // still schedules another query.
        if (!isSuccess || tradeOrderStatus == null || tradeOrderStatus.intValue() != value) {
            // For example, a callback created with queryCount 2 schedules a task carrying 3. This
            // callback itself sets no upper bound and reschedules on every non-success.
            int currentCount = this.queryCount + 1;
            // Posting to the main looper keeps the next query, and any UI work it does, on the UI
            // thread. delayMs is reused unchanged for every round.
            DialogUtilKT.postDelayed(this.delayMs, new BPEAHandler(Looper.getMainLooper()), new SubscriptionStatusTask(this.flow, tradeOrderId2, this.subscriptionId, this.startTime, this.delayMs, currentCount, starlingMsg));
            StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("querySubscriptionProcessStatus, currentCount:").append(currentCount));
            return;
        }
        String string = this.flow.context.getString(R.string.ag9);
        Activity topActivity = MinisRecentInstances.getTopActivity();
        // The toast is skipped when no top activity is available, but the rest of the success
        // handling still runs.
        if (topActivity != null) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(topActivity);
            toastBuilder6.setStyle(R.style.x2);
            toastBuilder6.setText(string);
            toastBuilder6.show();
        }
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("showResultToast, instance:").append(topActivity));
        long orderStepDuration = this.flow.trace.getStepElapsedMs("get_iap_product_start");
        SubscriptionFlowTracker trace = this.flow.trace;
        trace.queryCount = this.queryCount;
        // The product step's elapsed time and the final query count are stored on the tracker
        // before recording, so the success step carries them.
        trace.getProductElapsedMs = orderStepDuration;
        // The step duration is measured from "recharge_query_order_start", while orderStepDuration
        // covers the time since "get_iap_product_start".
        SubscriptionFlowTracker.recordStep$default(trace, "recharge_query_order_success", 0, null, trace.getStepElapsedMs("recharge_query_order_start"), this.queryCount, orderStepDuration, null, null, null, null, false, null, null, null, 16324);
        SubscriptionPaymentFlow flow = this.flow;
        String str = this.subscriptionId;
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("actionsAfterRechargeSuccess, tradeOrderId:").append(tradeOrderId2).append(", subscriptionId:").append(str));
        // The loading dialog is dismissed, the fragment is notified and the sheet is closed before
        // the success event goes out.
        DialogUtilKT.dismissDialog(flow.loadingDialog);
        MinisSubscriptionFragment minisSubscriptionFragment = flow.subscriptionFragment;
        if (minisSubscriptionFragment != null) {
            minisSubscriptionFragment.onRechargeSuccess();
        }
        flow.dismissTuxSheet(false);
        MinisPaymentFlowResult minisPaymentFlowResult = new MinisPaymentFlowResult(PaymentEventType.SUCCESS_RECHARGE, null, null, 14);
        // Listeners get the trade order id, which may be "", and the subscription id in the event
        // params.
        minisPaymentFlowResult.params.put("trade_order_id", tradeOrderId2);
        minisPaymentFlowResult.params.put("subscription_id", str);
        flow.resultReporter.onPaymentEvent(minisPaymentFlowResult);
    }
}
