/*
 * Sends the three stages of a query-status report (start, success and failure) to SubscribeLogger
 * from a QueryStatusLogWithId. Each stage reads the order id and the payload's scene, session id
 * and tracking data, and builds a network status from the payload's context with the same
 * fallback. reportStart and reportError are static. reportSuccess is an instance method because it
 * asks the overridable resolveStatus for the status string, which SubscribeFailReasonMonitor
 * replaces.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import java.util.Map;

public abstract class SubscribeMonitorBase<RESPONSE_TYPE> {
    /**
     * The default status is the log's iapStatus as is, possibly null. Overriding this changes only
     * the success report.
     */
    public String resolveStatus(RequestArgs requestArgs, QueryStatusLogWithId queryStatusLogWithId) {
        return queryStatusLogWithId.iapStatus;
    }

    /**
     * Start reports carry no elapsed time, status code or error.
     */
    public static void reportStart(QueryStatusLogWithId queryStatusLogWithId) {
        SubscribeLogger subscribeLogger = SubscribeLogger.INSTANCE;
        boolean isFromLive = queryStatusLogWithId.payload.isFromLive();
        String str = queryStatusLogWithId.orderId;
        RequestArgs requestArgs = queryStatusLogWithId.payload;
        String str2 = requestArgs.scene;
        String str3 = requestArgs.sessionId;
        Context context = requestArgs.contextRef.get();
        ISubscribeService iSubscribeService;
        NetworkStatusModel networkStatusModel;
        // A network status needs a non-null context, a registered ISubscribeService with a
        // subscription payment, and a non-null result from getPaymentService. Any missing piece
        // gives NetworkStatusModel(0).
        if (context == null || (iSubscribeService = ServiceLocator26.get(ISubscribeService.class)) == null || iSubscribeService.getSubscriptionPayment() == null
                || (networkStatusModel = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkStatusModel = new NetworkStatusModel(0);
        }
        RequestArgs payload = queryStatusLogWithId.payload;
        Map<String, String> map = payload.trackParams;
        subscribeLogger.getClass();
        SubscribeLogger.reportQueryStatusStart(isFromLive, str, str2, str3, networkStatusModel, map, payload);
    }

    public final void reportSuccess(QueryStatusLogWithId queryStatusLogWithId) {
        SubscribeLogger subscribeLogger = SubscribeLogger.INSTANCE;
        boolean isFromLive = queryStatusLogWithId.payload.isFromLive();
        String str = queryStatusLogWithId.orderId;
        long j = queryStatusLogWithId.elapsedMs;
        int i = queryStatusLogWithId.statusCode;
        RequestArgs requestArgs = queryStatusLogWithId.payload;
        String str2 = requestArgs.scene;
        String str3 = requestArgs.sessionId;
        Context context = requestArgs.contextRef.get();
        ISubscribeService iSubscribeService;
        NetworkStatusModel networkStatusModel;
        if (context == null || (iSubscribeService = ServiceLocator26.get(ISubscribeService.class)) == null || iSubscribeService.getSubscriptionPayment() == null
                || (networkStatusModel = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkStatusModel = new NetworkStatusModel(0);
        }
        // Passes both the payload and the log, so an override can choose a status from either.
        String status = resolveStatus(queryStatusLogWithId.payload, queryStatusLogWithId);
        RequestArgs payload = queryStatusLogWithId.payload;
        subscribeLogger.reportQueryStatusSuccess(isFromLive, str, j, i, str2, str3, networkStatusModel, status, payload.trackParams, payload);
    }

    public static void reportError(QueryStatusLogWithId queryStatusLogWithId) {
        SubscribeLogger subscribeLogger = SubscribeLogger.INSTANCE;
        boolean isFromLive = queryStatusLogWithId.payload.isFromLive();
        String str = queryStatusLogWithId.orderId;
        long j = queryStatusLogWithId.elapsedMs;
        int i = queryStatusLogWithId.statusCode;
        Throwable th = queryStatusLogWithId.throwable;
        // -999 stands for a log without a throwable.
        int errorCode = th != null ? ErrorUtilsKt.getErrorCode(th) : -999;
        RequestArgs requestArgs = queryStatusLogWithId.payload;
        String str2 = requestArgs.scene;
        String str3 = requestArgs.sessionId;
        Context context = requestArgs.contextRef.get();
        ISubscribeService iSubscribeService;
        NetworkStatusModel networkStatusModel;
        if (context == null || (iSubscribeService = ServiceLocator26.get(ISubscribeService.class)) == null || iSubscribeService.getSubscriptionPayment() == null
                || (networkStatusModel = SubscriptionPaymentHelper.getPaymentService(context)) == null) {
            networkStatusModel = new NetworkStatusModel(0);
        }
        String str4 = queryStatusLogWithId.errorType;
        // The error description is errorType, else the throwable's message, else an empty string.
        if (str4 == null) {
            Throwable th2 = queryStatusLogWithId.throwable;
            if (th2 != null) {
                str4 = ErrorUtilsKt.getErrorMessage(th2);
                if (str4 == null) {
                    str4 = "";
                }
            } else {
                str4 = "";
            }
        }
        RequestArgs payload = queryStatusLogWithId.payload;
        // Unlike PaymentEventReporter.reportError, this failure report also forwards the throwable
        // and the log id.
        SubscribeLogger.reportQueryStatusFail(subscribeLogger, isFromLive, str, j, i, errorCode, str2, str3, networkStatusModel, str4, queryStatusLogWithId.isQueryEnd, payload, queryStatusLogWithId.throwable, queryStatusLogWithId.logId, 2048);
    }
}
