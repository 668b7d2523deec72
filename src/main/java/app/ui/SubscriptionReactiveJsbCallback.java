/*
 * Receives payment flow events for a reactive subscription and reports them to the caller's
 * CompletionBlock as a RechargeQueryResultModel. On every event it may post a runnable on the
 * method's main-looper handler and syncs the result into the bridge from the shared ValueBox. For
 * reportable states it completes the block and notifies the bridge. SUCCESS_RECHARGE produces
 * is_success true with trade order and subscription ids in data; other reportable states produce
 * is_success false, error code, message and sub error code.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class SubscriptionReactiveJsbCallback implements PaymentEventListener2 {
    public final MinisSubscriptionReactiveMethod method;
    public final Context context;
    public final ValueBox<SubscriptionReactiveBridge> valueBox;
    public final CompletionBlock<RechargeQueryResultModel> block;

    public SubscriptionReactiveJsbCallback(
            MinisSubscriptionReactiveMethod method,
            Context context,
            ValueBox<SubscriptionReactiveBridge> valueBox,
            CompletionBlock<RechargeQueryResultModel> block) {
        this.method = method;
        this.context = context;
        this.valueBox = valueBox;
        this.block = block;
    }

    @Override
    public final void onPaymentEvent(MinisPaymentFlowResult result) {
        // message takes detail.message, or fallbackMessage when detail.message is null or empty,
        // and feeds only the closing log line.
        String message = result.detail.message;
        if (message == null || message.length() == 0) {
            message = result.detail.fallbackMessage;
        }
        // Posting depends on detail.message alone passing StringParser.isNotEmpty; the fallback
        // text never triggers it.
        if (StringParser.isNotEmpty(result.detail.message)) {
            ViewUtils5.postRunnable(method.handler, new ARunnableS95S0200000_29(result, context, 76));
        }
        // The box is null if the event arrives before the method stores the bridge, and then both
        // syncing and notifying are skipped.
        SubscriptionReactiveBridge bridge = valueBox.element;
        if (bridge != null) bridge.bridge.syncClickResult(result);
        CompletionBlock<RechargeQueryResultModel> resultBlock = block;
        SubscriptionReactiveBridge currentBridge = valueBox.element;
        PaymentFlowState state = result.state;
        // Order-creation failures and IAP cancel/fail are not reported back to the caller here.
        if (state != PaymentFlowState.CLIENT_CREATE_ORDER_FAIL && state != PaymentFlowState.IAP_PAY_CANCEL
                && state != PaymentFlowState.IAP_PAY_FAIL) {
            Integer noSubErrorCode = null;
            if (state == PaymentFlowState.SUCCESS_RECHARGE) {
                RechargeQueryResultModel model =
                        (RechargeQueryResultModel) BridgeModelFactory.create(RechargeQueryResultModel.class, null);
                model.setSuccess(Boolean.TRUE);
                SubscriptionInfo2 info = (SubscriptionInfo2) BridgeModelFactory.create(SubscriptionInfo2.class, null);
                // A missing extra becomes the four-letter text "null" through String.valueOf, not
                // a null field.
                info.setTradeOrderId(String.valueOf(result.extra.get("trade_order_id")));
                info.setSubscriptionId(String.valueOf(result.extra.get("subscription_id")));
                model.setData(info);
                if (currentBridge != null) {
                    currentBridge.bridge.notifySuccess();
                }
                CompletionBlockHelper.complete(resultBlock, model);
            } else {
                PaymentSubError subError = result.subError;
                String errorMsg;
                // The error text prefers a non-empty sub error message. For example, with no sub
                // error or an empty sub error message, detail.message is used instead.
                if (subError == null || (errorMsg = subError.message) == null || errorMsg.length() == 0) {
                    errorMsg = result.detail.message;
                }
                RechargeQueryResultModel model =
                        (RechargeQueryResultModel) BridgeModelFactory.create(RechargeQueryResultModel.class, null);
                model.setSuccess(Boolean.FALSE);
                model.setErrorCode(result.detail.code);
                model.setErrorMsg(errorMsg);
                SubscriptionInfo2 info = (SubscriptionInfo2) BridgeModelFactory.create(SubscriptionInfo2.class, null);
                info.setTradeOrderId(String.valueOf(result.extra.get("trade_order_id")));
                info.setSubscriptionId(String.valueOf(result.extra.get("subscription_id")));
                model.setData(info);
                PaymentSubError resultSubError = result.subError;
                // The sub error code is copied from result.subError when one is present.
                model.setSubErrorCode(resultSubError != null ? resultSubError.code : noSubErrorCode);
                // The bridge is told of the failure only after the model is fully built, just
                // before the block is completed.
                if (currentBridge != null) {
                    PaymentResultDetail detail = result.detail;
                    int code = detail.code;
                    PaymentErrorType errorType = detail.errorType;
                    PaymentSubError failureSubError = result.subError;
                    currentBridge.bridge.notifyFailure(code, errorMsg, errorType, failureSubError);
                }
                CompletionBlockHelper.complete(resultBlock, model);
            }
        }
        int logFlag = LogConfig.flag;
        String msg = message;
        StringBuilderUtils.log(
                StringBuilderUtils.newBuilder().append("JSB Result - ").append(result.state.name()).append(", ").append(msg));
    }

    /**
     * Error events post the runnable when detail.message passes StringParser.isNotEmpty and never
     * complete the block.
     */
    @Override
    public final void onPaymentError(MinisPaymentFlowResult result) {
        if (StringParser.isNotEmpty(result.detail.message)) {
            ViewUtils5.postRunnable(method.handler, new ARunnableS95S0200000_29(result, context, 77));
        }
    }
}
