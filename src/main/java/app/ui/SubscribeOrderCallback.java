/*
 * Receives the in-app purchase outcome for a super-fan contract and passes it on. On success it
 * records the join source, reports an IAP success with the elapsed time, calls onSubscribeSuccess
 * and gives the pending tag to the payment tracker. Any other outcome reports the error details,
 * calls onPaymentFailed and calls the tracker's onAction. Both paths use pendingTag as both
 * contract_id and order_id.
 */
package app.ui;

import java.util.Map;

/**
 * Callback for subscribe order purchase flow.
 *
 * <p>Handles purchase results including success and failure scenarios:
 * <ul>
 *   <li>Tracks IAP result reporting</li>
 *   <li>Notifies the contract listener</li>
 *   <li>Notifies the payment tracker</li>
 * </ul>
 */
public final class SubscribeOrderCallback extends BaseSubscribeCallback {
    public final SuperFanCreateContractParams order;
    public final long startTime;
    /**
     * The starter whose paymentTracker, if set, is told the outcome after the listener.
     */
    public final SuperFanPaymentStarter callback;

    public SubscribeOrderCallback(SuperFanCreateContractParams order, AdditionalData additionalData, long startTime, SuperFanPaymentStarter callback) {
        super(order, additionalData);
        this.order = order;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onPurchaseResult(PurchaseResult result) {
        OrderStatus5 status = result.status;
        // Only SUCCESS counts as success; every other status, including null, goes to the failure
        // branch.
        if (status == OrderStatus5.SUCCESS) {
            // Send purchase info
            SuperFanPurchaseInfo purchaseInfo = new SuperFanPurchaseInfo();
            // A null source id or source name becomes an empty string before notifyPurchaseInfo
            // receives it.
            String str = result.sourceId;
            if (str == null) {
                str = "";
            }
            purchaseInfo.joinSource = str;

            str = result.sourceName;
            if (str == null) {
                str = "";
            }
            purchaseInfo.joinSourceName = str;

            notifyPurchaseInfo(purchaseInfo);

            // Report IAP result
            Map<String, String> mapBuildParams = SuperFanTracker.buildParams(order);
            SuperFanCreateContractParams orderData = order;
            mapBuildParams.put("contract_id", orderData.pendingTag);
            mapBuildParams.put("order_id", orderData.pendingTag);

            // Milliseconds since startTime, narrowed to int; for example, a start 4,500 ms ago
            // reports 4500.
            int iGetElapsedTime = (int) (System.currentTimeMillis() - startTime);
            SuperFanTracker.reportIapResult(iGetElapsedTime, true, mapBuildParams);
            // The listener is notified only after the IAP result has been reported.
            order.callback.onSubscribeSuccess(result);

            PayActionListener paymentTracker = callback.paymentTracker;
            if (paymentTracker != null) {
                paymentTracker.onActionTag(orderData.pendingTag);
            }
        } else {
            // Report IAP failure result
            Map<String, String> mapBuildParams2 = SuperFanTracker.buildParams(order);
            SuperFanCreateContractParams orderData2 = order;
            mapBuildParams2.put("contract_id", orderData2.pendingTag);
            mapBuildParams2.put("order_id", orderData2.pendingTag);

            // Each field falls back to an empty string when error or its code is null. For
            // example, an error with code value 7 and a null message gives "7" for error_code and
            // detail_error_code and an empty detail_error_msg.
            IapError error = result.error;
            String errorCode = "";
            if (error != null) {
                IapErrorCode iapErrorCode = error.code;
                if (iapErrorCode != null) {
                    String iapErrorValue = Integer.valueOf(iapErrorCode.getValue()).toString();
                    if (iapErrorValue != null) {
                        errorCode = iapErrorValue;
                    }
                }
            }
            mapBuildParams2.put("error_code", errorCode);

            errorCode = "";
            if (error != null) {
                IapErrorCode iapErrorCode = error.code;
                if (iapErrorCode != null) {
                    String iapErrorValue = Integer.valueOf(iapErrorCode.getValue()).toString();
                    if (iapErrorValue != null) {
                        errorCode = iapErrorValue;
                    }
                }
            }
            mapBuildParams2.put("detail_error_code", errorCode);

            errorCode = "";
            if (error != null) {
                errorCode = error.message;
                if (errorCode == null) {
                    errorCode = "";
                }
            }
            mapBuildParams2.put("detail_error_msg", errorCode);

            int iGetElapsedTime2 = (int) (System.currentTimeMillis() - startTime);
            SuperFanTracker.reportIapResult(iGetElapsedTime2, false, mapBuildParams2);
            // The failure listener runs before the tracker's argument-less onAction.
            order.callback.onPaymentFailed(result);
            
            PayActionListener paymentTracker2 = callback.paymentTracker;
            if (paymentTracker2 != null) {
                paymentTracker2.onAction();
            }
        }
    }
}
