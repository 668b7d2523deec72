/*
 * Handles a successful subscription-order response for a PurchaseRequest. It logs a success record
 * timed from startTime and copies the request's identifiers and anchor id into the lazily obtained
 * feedback questionnaire. It then stores the returned contract id on the request, records the
 * order with BillingOrderTracker and passes the response data to the creator's result holder. The
 * trace section closes only after that callback returns.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.model.CreateSubOrderResult;

import java.util.HashMap;

public final class SubscribeCreateSuccessHandler<T> implements ResultConsumer {
    public final PurchaseRequest request;
    public final long startTime;
    public final SubOrderCreator subscribeParams;

    public SubscribeCreateSuccessHandler(SubOrderCreator subOrderCreator, PurchaseRequest purchaseRequest, long startTime) {
        this.subscribeParams = subOrderCreator;
        this.request = purchaseRequest;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeCreateContractRepo@e1bd.createContract$1");
        BaseResponse baseResponse = (BaseResponse) o;
        // Data of another type throws ClassCastException here, before anything is logged.
        CreateSubOrderResult createSubOrderResult = (CreateSubOrderResult) baseResponse.data;
        SubOrderCreator subOrderCreator = this.subscribeParams;
        // Mask 24 drops the error and blanks errorLogId, leaving the elapsed milliseconds and the
        // new contract id in the record.
        ContractLogRecord logRecord = SubscribeLogReporter.createLogEvent(subOrderCreator.orderRequest, this.request, System.currentTimeMillis() - this.startTime, createSubOrderResult.contractId, null, null, 24);
        subOrderCreator.orderRequest.getClass();
        SubscribeLogReporter.reportCreateOrderSuccess(logRecord);
        SubscribeFeedbackQuestionnaire questionnaire = (SubscribeFeedbackQuestionnaire) subOrderCreator.questionnaire.getValue();
        PurchaseRequest purchaseRequest = this.request;
        String toUid = purchaseRequest.toUid;
        String productId = purchaseRequest.productId;
        String skuName = purchaseRequest.skuName;
        String subscribeType = purchaseRequest.subscribeType;
        String packageId = purchaseRequest.packageId;
        Object anchorValue = null;
        HashMap<String, Object> eventParams = purchaseRequest.eventParams;
        if (eventParams != null) {
            anchorValue = eventParams.get("log_anchor_id");
        }
        // The anchor id is taken only when log_anchor_id holds a String; otherwise, or when
        // eventParams is null, it is empty.
        String anchorId = anchorValue instanceof String ? (String) anchorValue : null;
        if (anchorId == null) {
            anchorId = "";
        }
        questionnaire.productId = productId;
        questionnaire.toUid = toUid;
        questionnaire.skuName = skuName;
        questionnaire.subscribeType = subscribeType;
        questionnaire.packageId = packageId;
        questionnaire.anchorId = anchorId;
        // The request is mutated, so any holder of it sees the contract id before the order is
        // recorded and the result is delivered.
        String contractId = this.request.contractId = createSubOrderResult.contractId;
        BillingOrderTracker billingOrderTracker = BillingOrderTracker.INSTANCE;
        String orderUid = this.request.toUid;
        boolean isFromLive = this.request.isFromLive();
        Integer contractIntent = this.request.contractIntent;
        billingOrderTracker.getClass();
        BillingOrderTracker.recordOrder(orderUid, contractIntent, contractId, isFromLive);
        ((ResponseCallback) subOrderCreator.resultHolder).onResponse(baseResponse.data);
        TraceLogger.end("SubscribeCreateContractRepo@e1bd.createContract$1");
    }
}
