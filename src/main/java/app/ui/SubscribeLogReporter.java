/*
 * Builds ContractLogRecord values for subscription-order creation and forwards them to
 * SubscriptionEventReporter as start, success or failure reports. createLogEvent applies a
 * defaults mask and derives the server log id and error code from the error. Each report method
 * then reads the payload and resolves network info with a fallback. It passes on the contract id,
 * duration, error code or cashier timer duration as each report needs. The create handlers in this
 * package call createLogEvent and then the matching report method.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

public abstract class SubscribeLogReporter<RESPONSE_TYPE> {
    // Each set bit of defaultsMask resets the matching argument to its default value.
    public static ContractLogRecord createLogEvent(SubscribeLogReporter subscribeLogReporter, PaymentContext paymentContext, long duration, String contractId, Throwable error, String errorLogId, int defaultsMask) {
        // Mask bits: 2 sets duration to 0, 4 sets contractId to empty, 8 drops the error and 0x10
        // sets errorLogId to empty. A mask of 24 therefore yields a record with no error, no error
        // code and empty log ids.
        String resolvedErrorLogId = errorLogId;
        Throwable resolvedError = error;
        String resolvedContractId = contractId;
        if ((defaultsMask & 2) != 0) {
            duration = 0L;
        }
        String logId = "";
        if ((defaultsMask & 4) != 0) {
            resolvedContractId = "";
        }
        Integer noErrorCode = null;
        if ((defaultsMask & 8) != 0) {
            resolvedError = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            resolvedErrorLogId = "";
        }
        // subscribeLogReporter is dereferenced here, so passing null throws NullPointerException.
        subscribeLogReporter.getClass();
        // Only an ApiServerException with a non-null log id fills logId; every other case keeps
        // the empty string.
        if (resolvedError instanceof ApiServerException) {
            ApiServerException apiServerException = (ApiServerException) resolvedError;
            if (apiServerException != null) {
                String serverLogId = apiServerException.getLogId();
                if (serverLogId != null) {
                    logId = serverLogId;
                }
            }
        }
        // errorCode stays null when no error survives the mask.
        Integer errorCode = resolvedError != null ? Integer.valueOf(ErrorUtilsKt.getErrorCode(resolvedError)) : noErrorCode;
        return new ContractLogRecord(paymentContext, duration, resolvedContractId, logId, resolvedErrorLogId, errorCode, resolvedError);
    }

    public static void reportCreateOrderFail(SubscribeLogReporter subscribeLogReporter, ContractLogRecord event) {
        subscribeLogReporter.getClass();
        SubscriptionEventReporter subscriptionEventReporter = SubscriptionEventReporter.INSTANCE;
        boolean isFromLive = event.payload.isFromLive();
        long duration = event.duration;
        Integer errorCode = event.errorCode;
        // -999 marks a record without an error code.
        int code = errorCode != null ? errorCode.intValue() : -999;
        PaymentContext paymentContext = event.payload;
        String packageId = paymentContext.packageId;
        Context context = paymentContext.contextRef.get();
        ISubscribeService subscribeService;
        NetworkStatusModel networkInfo;
        // Network info falls back to NetworkStatusModel(0) when contextRef yields null, the
        // subscribe service or its payment config is missing, or the helper returns null. The
        // service itself is only checked and is not passed on.
        if (context == null || (subscribeService = ServiceLocator.getService(ISubscribeService.class)) == null || subscribeService.getPaymentConfig() == null
                || (networkInfo = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkInfo = new NetworkStatusModel(0);
        }
        PaymentContext payload = event.payload;
        CashierTimer cashierTimer = payload.listener;
        // A payload with no cashier timer reports 0 as the timer duration.
        int timerDuration = cashierTimer != null ? cashierTimer.durationMs : 0;
        String errorLogId = event.errorLogId;
        Throwable error = event.error;
        // The failure report reads toUid straight from the payload and adds the resolved code,
        // errorLogId and error.
        subscriptionEventReporter.reportCreateOrderFail(isFromLive, duration, code, payload.toUid, packageId, networkInfo, timerDuration, errorLogId, error, payload);
    }

    public static void reportCreateOrderStart(ContractLogRecord event) {
        SubscriptionEventReporter subscriptionEventReporter = SubscriptionEventReporter.INSTANCE;
        boolean isFromLive = event.payload.isFromLive();
        String contractId = event.contractId;
        PaymentContext paymentContext = event.payload;
        String toUid = paymentContext.toUid;
        String packageId = paymentContext.packageId;
        Context context = paymentContext.contextRef.get();
        ISubscribeService subscribeService;
        NetworkStatusModel networkInfo;
        if (context == null || (subscribeService = ServiceLocator.getService(ISubscribeService.class)) == null || subscribeService.getPaymentConfig() == null
                || (networkInfo = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkInfo = new NetworkStatusModel(0);
        }
        PaymentContext payload = event.payload;
        subscriptionEventReporter.getClass();
        // Start reports carry the contract id but no duration, error or timer value.
        SubscriptionEventReporter.reportCreateOrderStart(isFromLive, contractId, toUid, packageId, networkInfo, payload);
    }

    public static void reportCreateOrderSuccess(ContractLogRecord event) {
        SubscriptionEventReporter subscriptionEventReporter = SubscriptionEventReporter.INSTANCE;
        boolean isFromLive = event.payload.isFromLive();
        String contractId = event.contractId;
        long duration = event.duration;
        PaymentContext paymentContext = event.payload;
        String toUid = paymentContext.toUid;
        String packageId = paymentContext.packageId;
        Context context = paymentContext.contextRef.get();
        ISubscribeService subscribeService;
        NetworkStatusModel networkInfo;
        if (context == null || (subscribeService = ServiceLocator.getService(ISubscribeService.class)) == null || subscribeService.getPaymentConfig() == null
                || (networkInfo = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkInfo = new NetworkStatusModel(0);
        }
        PaymentContext payload = event.payload;
        CashierTimer cashierTimer = payload.listener;
        int timerDuration = cashierTimer != null ? cashierTimer.durationMs : 0;
        subscriptionEventReporter.getClass();
        // Success reports add the elapsed duration and the timer duration but no error fields.
        SubscriptionEventReporter.reportCreateOrderSuccess(isFromLive, contractId, duration, toUid, packageId, networkInfo, timerDuration, payload);
    }
}
