/*
 * Handles the result of the subscription list request for the detail screen. It derives an error
 * scene from the outcome and reports it as an analytics event and through
 * SubscriptionMetricsReporter. A successful response is published to SubscriptionLiveHolder. The
 * activity is then updated: the response is stored and loading is hidden. Finally it shows either
 * the subscription keyed by MinisRecentInstances' current client key or the empty state, writing
 * subscriptionId and subscriptionInfo as it goes.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.ListSubscriptionResponseData;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.MinisSubscriptionInfo;
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisSubscriptionListResponse;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionDetailActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionListResultHandler implements SubscriptionListCallback {
    public final MinisSubscriptionDetailActivity activity;
    public final long startTime;

    /**
     * startTime is a millisecond timestamp, and the event's duration is measured from it.
     */
    public SubscriptionListResultHandler(long startTime, MinisSubscriptionDetailActivity activity) {
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSuccess, MinisPaymentNetworkResponse<TiktokMinisSubscriptionListResponse> resp, Throwable e) {
        ErrorCodeScene errorCodeScene;
        int intValue;
        Map<String, MinisSubscriptionInfo> map;
        ListSubscriptionResponseData listSubscriptionResponseData;
        Map<String, MinisSubscriptionInfo> map2;
        ListSubscriptionResponseData listSubscriptionResponseData2;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchSubscriptionInfo, isSuccess:").append(isSuccess).append(", resp:").append(resp));
        // Success maps to NO_ERROR_8, a failure with an exception stays
        // NETWORK_ERROR_SUBSCRIPTION_LIST, and a failure without one takes its code and message
        // from the response body.
        if (!isSuccess) {
            errorCodeScene = PaymentErrorCodes.NETWORK_ERROR_SUBSCRIPTION_LIST;
            if (e == null) {
                // A failure without an exception is reported by the server itself
                errorCodeScene = PaymentErrorCodes.SERVER_DEFAULT_ERROR;
                TiktokMinisSubscriptionListResponse tiktokMinisSubscriptionListResponse = resp != null ? resp.data : null;
                Integer num = tiktokMinisSubscriptionListResponse != null ? tiktokMinisSubscriptionListResponse.statusCode : null;
                if (num == null) {
                    intValue = PaymentErrorCodes.API_CALL_FAILED.code;
                } else {
                    intValue = num.intValue();
                }
                // This is written onto the SERVER_DEFAULT_ERROR object itself; a null statusCode
                // gives API_CALL_FAILED's code.
                errorCodeScene.code = intValue;
                String str = null;
                TiktokMinisSubscriptionListResponse tiktokMinisSubscriptionListResponse2 = resp != null ? resp.data : null;
                String str2 = tiktokMinisSubscriptionListResponse2 != null ? tiktokMinisSubscriptionListResponse2.statusMsg : null;
                if (str2 != null) {
                    // A statusMsg of "busy" becomes "[Server] busy"; without one,
                    // API_CALL_FAILED's message is used.
                    str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[Server] ").append(str2));
                }
                if (str == null) {
                    str = PaymentErrorCodes.API_CALL_FAILED.message;
                }
                errorCodeScene.message = str;
            }
        } else {
            errorCodeScene = PaymentErrorCodes.NO_ERROR_8;
        }
        // This is the milliseconds between startTime and now, for example 1200 when the request
        // began 1.2 seconds earlier.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap.put("error_code", Integer.valueOf(errorCodeScene.getCode()));
        hashMap.put("duration", Long.valueOf(currentTimeMillis));
        StringBuilder sb3 = StringBuilderUtils.newBuilder().append("onSubscriptionManageList, ");
        StringBuilderUtils.build(sb3.append(GsonHelper2.toJson(hashMap)));
        // The extra map is sent empty.
        AppLogHelper.onEventV3("minis_subscription_manage_list", hashMap, hashMap2, null);
        MinisSubscriptionInfo minisSubscriptionInfo = this.activity.subscriptionInfo;
        // The metrics use the client key of the subscriptionInfo stored earlier, read before this
        // response replaces it below; it may be null.
        String str4 = minisSubscriptionInfo != null ? minisSubscriptionInfo.clientKey : null;
        String valueOf = String.valueOf(errorCodeScene.code);
        Integer num2 = errorCodeScene.subCode;
        String obj3 = num2 != null ? num2.toString() : null;
        SubscriptionMetricsReporter.reportMetrics(str4, "minis_subscribe_manage_list_result", valueOf, obj3, null, null, errorCodeScene.category, errorCodeScene.extra, errorCodeScene.detail);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMinisSubscriptionManageListResult, errorCodeScene:").append(errorCodeScene));
        // Only a successful, non-null response reaches the live data, while the activity's field
        // is overwritten on every outcome, even with null or a failed response.
        if (isSuccess && resp != null) {
            SubscriptionLiveHolder.resultLiveData.setValue(resp);
        }
        this.activity.subscriptionResponse = resp;
        // Loading is hidden on every outcome before the UI branch.
        this.activity.setLoadingVisible(false);
        MinisSubscriptionDetailActivity minisSubscriptionDetailActivity = this.activity;
        // A failed request goes straight to the empty state and leaves subscriptionId and
        // subscriptionInfo unchanged.
        if (!isSuccess) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshUI, isSuccess:").append(isSuccess).append(", skip"));
            minisSubscriptionDetailActivity.showEmptyState(true, isSuccess);
            return;
        }
        TiktokMinisSubscriptionListResponse tiktokMinisSubscriptionListResponse4 = resp != null ? resp.data : null;
        if (tiktokMinisSubscriptionListResponse4 == null || (listSubscriptionResponseData2 = tiktokMinisSubscriptionListResponse4.data) == null) {
            map = null;
        } else {
            map = listSubscriptionResponseData2.activeList;
        }
        TiktokMinisSubscriptionListResponse tiktokMinisSubscriptionListResponse5 = resp != null ? resp.data : null;
        if (tiktokMinisSubscriptionListResponse5 == null || (listSubscriptionResponseData = tiktokMinisSubscriptionListResponse5.data) == null) {
            map2 = null;
        } else {
            map2 = listSubscriptionResponseData.inactiveList;
        }
        // Active entries go in first and inactive ones second, so for a key in both the inactive
        // entry wins: active {k: A} and inactive {k: B} leave k mapped to B.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        if (map2 != null) {
            linkedHashMap.putAll(map2);
        }
        String currentClientKey = MinisRecentInstances.getCurrentClientKey();
        // There are three cases: the key maps to an info, which is stored and shown; it maps to
        // null, so the fields become null and the empty state follows; or it is absent, with the
        // same clearing and empty state.
        if (linkedHashMap.containsKey(currentClientKey)) {
            MinisSubscriptionInfo minisSubscriptionInfo2 = (MinisSubscriptionInfo) linkedHashMap.get(currentClientKey);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("refreshUI, minisSubscriptionInfo:").append(minisSubscriptionInfo2));
            minisSubscriptionDetailActivity.subscriptionId = minisSubscriptionInfo2 != null ? minisSubscriptionInfo2.subscriptionId : null;
            minisSubscriptionDetailActivity.subscriptionInfo = minisSubscriptionInfo2;
            if (minisSubscriptionInfo2 != null) {
                minisSubscriptionDetailActivity.showSubscriptionInfo(minisSubscriptionInfo2, isSuccess);
                return;
            }
        } else {
            minisSubscriptionDetailActivity.subscriptionId = null;
            minisSubscriptionDetailActivity.subscriptionInfo = null;
        }
        minisSubscriptionDetailActivity.showEmptyState(true, isSuccess);
    }
}
