/*
 * Reports the outcome of a subscription payment. reportPayResult picks a failure reason, shows the
 * feedback dialog when needed, logs a PayResultEvent and sends both subscription failure events
 * with status as the error code.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.iap.service.IapService;

import java.util.Map;

public final class SubscribePurchaseReporter {
    public String sourceTag = "";
    public String lastErrorMessage = "";
    public final IapService iapService = ServiceLocator.getService(IapService.class);
    public final LazyValue feedbackDialogHelper = LazyFactory.lazyOf(new FeedbackDialogHelperProvider());

    public static void reportPayResult(SubscribePurchaseReporter reporter, Map map, Context context, int result, int status, int code, Exception exc) {
        reporter.getClass();
        // Result values other than 0 to 3 are ignored, with no logging and no dialog.
        if (result != 0 && result != 1 && result != 2 && result != 3) {
            return;
        }
        String failedReason;
        // Reason precedence: a server error maps its own code, then result 3 gives precheck, then
        // the order status code decides. For example, result 1 with no exception and the PENDING
        // code gives pending.
        if (exc instanceof ApiServerException) {
            failedReason = ErrorCodeMapper.toErrorKey(((ApiException) exc).getErrorCode());
        } else if (result == 3) {
            failedReason = "precheck";
        } else if (code == OrderStatus.PENDING.getValue()) {
            failedReason = "pending";
        } else if (code == OrderStatus.CANCELLED.getValue()) {
            failedReason = "cancel";
        } else if (code == OrderStatus.FAILED.getValue()) {
            failedReason = "google-apple";
        } else {
            failedReason = "unknown";
        }
        // The host context is resolved only when context is non-null.
        PayResultEvent payResultEvent = new PayResultEvent(context != null ? HostPageUtil.getHostContextOrTop(context, true) : null, result, status, code, failedReason, exc, map, null,
                reporter.sourceTag);
        ((SubscribeFeedbackDialogHelper) reporter.feedbackDialogHelper.getValue()).showIfNeeded(status, context);
        PayResultLogger.log(payResultEvent);
        SubscribeFailureReporter.reportSubscriptionPurchaseFailed(status, failedReason, map);
        SubscribeFailureReporter.reportSubscribeFailed(status, failedReason, map);
    }
}
