/*
 * Handles category-0 SubscriptionExceptionConfig errors, the first entry in SubscribeErrorRouter's
 * list. A null exception, or one that is not ApiException2, gets a fixed toast. Otherwise the API
 * error code selects a prompt toast, a payment error dialog with NoOpAction6, the attached retry
 * callback, or a generic error display. Code 4025077 is also reported as a block before that
 * display.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class SubscribePaymentErrorHandler extends AbsPaymentExceptionHandler {
    @Override
    public final boolean canHandle(SubscriptionExceptionConfig exceptionInfo) {
        return exceptionInfo.category == 0;
    }

    @Override
    public final void handle(SubscriptionExceptionConfig exceptionInfo) {
        Exception th = exceptionInfo.exception;
        if (th == null) {
            ToastUtils.showResource(R.string.uxz);
            return;
        }
        if (!(th instanceof ApiException2)) {
            ToastUtils.showResource(R.string.owu);
            return;
        }
        Map<String, Object> params = CommonParams.VALUES;
        ApiException2 apiException = (ApiException2) th;
        int errorCode = apiException.getErrorCode();
        // 41155 is tested before the switch and ends in the prompt toast at the bottom of the
        // method.
        if (errorCode != 41155) {
            switch (errorCode) {
                case 4005189:
                case 4005272:
                    String prompt = ((ApiException2) exceptionInfo.exception).getPrompt();
                    // A null or empty server prompt is replaced by a local string, so this dialog
                    // body is never blank.
                    if (prompt == null || prompt.length() == 0) {
                        prompt = ResourceUtils4.getStringResource(R.string.nl7);
                    }
                    showPaymentErrorDialog(exceptionInfo, "", prompt, "", new NoOpAction6());
                    return;
                case 4005192:
                case 4005208:
                case 4005209:
                case 4025002:
                    // These codes show the server prompt unchanged, under a shared title resource.
                    showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.puw), ((ApiException2) exceptionInfo.exception).getPrompt(), "", new NoOpAction6());
                    return;
                case 4005256:
                case 4005257:
                    ViewUtils.execute(new ToastPromptAction(apiException, R.string.owu));
                    return;
                case 4025001:
                    showPaymentErrorDialog(exceptionInfo, ResourceUtils4.getStringResource(R.string.puy), ((ApiException2) exceptionInfo.exception).getPrompt(), "", new NoOpAction6());
                    return;
                case 4025009:
                    // 4025009 only triggers the attached retry callback; with no callback nothing
                    // is shown.
                    RetryCallback3 retryCallback = exceptionInfo.handlerCallback;
                    if (retryCallback != null) {
                        retryCallback.onRetry();
                        return;
                    }
                    return;
                case 4025077:
                    // The block report comes before the same generic display that unmatched codes
                    // get.
                    SubscriptionBlockLogger.reportBlock();
                    ErrorHandler3.showErrorResource(exceptionInfo.context, exceptionInfo.exception, R.string.uxz);
                    return;
                default:
                    ErrorHandler3.showErrorResource(exceptionInfo.context, exceptionInfo.exception, R.string.uxz);
                    return;
            }
        }
        ViewUtils.execute(new ToastPromptAction(apiException, R.string.pxq));
    }
}
