/*
 * Handles the result of a subscription cancel request for the detail screen. It turns the outcome
 * into an error scene and reports it as an analytics event and through
 * SubscriptionMetricsReporter. It then restores the confirm fragment's cancel button. After that
 * it either shows a failure toast and leaves the screen open, or finishes the activity, schedules
 * a delayed follow-up and routes to the canceled page.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionCancelResponse;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionConfirmCancelFragment;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionDetailActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class SubscriptionCancelResultHandler implements CancelSubscriptionCallback {
    public final MinisSubscriptionDetailActivity activity;
    public final long startTime;
    public final MinisSubscriptionConfirmCancelFragment fragment;
    public final long canceledEndTime;

    /**
     * Captures the screen and the fragment to update, the start time in milliseconds used for the
     * duration, and the end time passed to the canceled page; the fragment may be null.
     */
    public SubscriptionCancelResultHandler(MinisSubscriptionDetailActivity activity, long startTime, MinisSubscriptionConfirmCancelFragment fragment, long canceledEndTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.fragment = fragment;
        this.canceledEndTime = canceledEndTime;
    }

    @Override
    public final void onResult(boolean isSuccess, MinisPaymentNetworkResponse<TiktokMinisSubscriptionCancelResponse> resp, Throwable e) {
        ErrorCodeScene errorInfo;
        String message;
        String message2;
        int intValue;
        String str = "minis_subscription_manage_cancel";
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("doCancelSubscription, isSuccess:").append(isSuccess).append(", resp:").append(resp));
        // Success maps to NO_ERROR_9, a failure with an exception stays
        // NETWORK_ERROR_CANCEL_SUBSCRIPTION, and a failure without one takes its code and message
        // from the response body.
        if (isSuccess) {
            errorInfo = PaymentErrorCodes.NO_ERROR_9;
        } else {
            errorInfo = PaymentErrorCodes.NETWORK_ERROR_CANCEL_SUBSCRIPTION;
            if (e == null) {
                TiktokMinisSubscriptionCancelResponse data;
                // A failure without an exception is reported by the server itself
                errorInfo = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
                // A null response, data or statusCode falls back to API_CALL_FAILED's code; a
                // statusCode of 7 is used as is.
                Integer statusCode = (resp == null || (data = resp.data) == null) ? null : data.statusCode;
                if (statusCode == null) {
                    intValue = PaymentErrorCodes.API_CALL_FAILED.code;
                }
                else {
                    intValue = statusCode.intValue();
                }
                // The code and message are written onto the object that SERVER_DEFAULT_ERROR
                // refers to, not a copy, so later readers of it see these values.
                errorInfo.code = intValue;
                TiktokMinisSubscriptionCancelResponse data2 = (resp == null) ? null : resp.data;
                String statusMsg = (data2 == null) ? null : data2.statusMsg;
                if (statusMsg == null) {
                    message = null;
                }
                else {
                    // A statusMsg of "expired" becomes "[Server] expired"; without one,
                    // API_CALL_FAILED's message is used.
                    message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Server] ").append(statusMsg));
                }
                if (message == null) {
                    message = PaymentErrorCodes.API_CALL_FAILED.message;
                }
                errorInfo.message = message;
            }
        }
        MinisSubscriptionInfo minisSubscriptionInfo = this.activity.subscriptionInfo;
        String str2 = "";
        // A missing info or clientKey becomes an empty string, which is reported as minis_id and
        // passed to getMinisType.
        if (minisSubscriptionInfo == null || (message2 = minisSubscriptionInfo.clientKey) == null) {
            message2 = str2;
        }
        String type = SchemaTypeHelper.getMinisType(message2);
        MinisSubscriptionInfo minisSubscriptionInfo2 = this.activity.subscriptionInfo;
        String subscriptionId;
        if (minisSubscriptionInfo2 == null || (subscriptionId = minisSubscriptionInfo2.subscriptionId) == null) {
            subscriptionId = "";
        }
        // str2 still holds the empty default here and is replaced only by a non-null status, which
        // gives sub_status.
        if (minisSubscriptionInfo2 != null) {
            String str3 = minisSubscriptionInfo2.status;
            if (str3 != null) {
                str2 = str3;
            }
        }

        // This is the milliseconds elapsed since startTime; a start 850 ms ago reports a duration
        // of 850.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap.put("error_code", Integer.valueOf(errorInfo.getCode()));
        hashMap.put("duration", Long.valueOf(currentTimeMillis));
        hashMap.put("sub_status", str2);
        hashMap.put("subscription_id", subscriptionId);
        hashMap.put("minis_id", message2);
        hashMap.put("minis_type", type);
        StringBuilder sb2 = StringBuilderUtils.newBuilder().append("onSubscriptionManageCancel, ");
        StringBuilderUtils.build(sb2.append(GsonHelper2.toJson(hashMap)));
        // The second map is sent empty.
        AppLogHelper.onEventV3(str, hashMap, hashMap2, null);
        MinisSubscriptionInfo minisSubscriptionInfo4 = this.activity.subscriptionInfo;
        // Unlike minis_id above, the client key goes to the metrics report without a default and
        // may be null.
        String str4 = (minisSubscriptionInfo4 == null) ? null : minisSubscriptionInfo4.clientKey;
        String valueOf = String.valueOf(errorInfo.code);
        Integer num = errorInfo.subCode;
        String obj = (num == null) ? null : num.toString();
        // The scene's code and subCode are sent as strings, and its category, extra and detail
        // fill the reporter's last three parameters.
        SubscriptionMetricsReporter.reportMetrics(str4, "minis_subscribe_manage_cancel_result", valueOf, obj, null, null, errorInfo.category, errorInfo.extra, errorInfo.detail);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMinisSubscriptionManageCancelResult, errorCodeScene:").append(errorInfo));
        // This runs on both outcomes, so after a failure the button is enabled again; each access
        // checks the button for null.
        MinisSubscriptionConfirmCancelFragment minisSubscriptionConfirmCancelFragment = this.fragment;
        if (minisSubscriptionConfirmCancelFragment != null) {
            if (minisSubscriptionConfirmCancelFragment.cancelButton != null) {
                minisSubscriptionConfirmCancelFragment.cancelButton.setLoading(false);
            }
            if (minisSubscriptionConfirmCancelFragment.cancelButton != null) {
                minisSubscriptionConfirmCancelFragment.cancelButton.setEnabled(true);
            }
        }
        MinisSubscriptionConfirmCancelFragment minisSubscriptionConfirmCancelFragment2 = this.fragment;
        if (minisSubscriptionConfirmCancelFragment2 != null) {
            SheetHelper.setFragmentDismissCallback(minisSubscriptionConfirmCancelFragment2, new BooleanBox6());
        }
        // On failure, the server's starlingMsg is shown when it is non-empty, otherwise the
        // R.string.ah0 text, and the method returns with the activity still open.
        if (!isSuccess) {
            TiktokMinisSubscriptionCancelResponse data3 = (resp == null) ? null : resp.data;
            String starlingMsg = (data3 == null) ? null : data3.starlingMsg;
            if (!StringParser.isNotEmpty(starlingMsg)) {
                starlingMsg = this.activity.getString(R.string.ah0);
            }
            MinisSubscriptionDetailActivity minisSubscriptionDetailActivity = this.activity;
            ToastBuilder toastBuilder = new ToastBuilder(minisSubscriptionDetailActivity);
            toastBuilder.setIcon(R.raw.icon_exclamation_mark_circle_fill);
            toastBuilder.setStyle(R.style.x2);
            toastBuilder.setText(starlingMsg);
            toastBuilder.show();
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("showResultToast, instance:").append(minisSubscriptionDetailActivity));
            return;
        }
        // On success the screen finishes, CancelSubscriptionFinisher runs 2000 ms later on a
        // main-looper handler, and the canceled page opens with the end time and the subscription
        // info still held in the activity's field.
        this.activity.finish();
        ViewUtils5.postDelayed(2000L, new BPEAHandler(Looper.getMainLooper()), CancelSubscriptionFinisher.INSTANCE);
        SmartRoute f = SmartRouter.buildRoute(this.activity, "//minis_internal/payment_subscription_canceled");
        f.withParam("intent_key_canceled_end_time", this.canceledEndTime);
        f.withParam("intent_key_subscription_info", this.activity.subscriptionInfo);
        f.open();
    }
}
