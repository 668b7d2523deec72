/*
 * Bridge method for subscription status. It checks params and the host activity, queues a
 * BridgeRunnable on the UI thread and returns an empty success at once. toResultJson builds the
 * response JSON from a SubscriptionResultModel.
 */
package app.ui;

import app.lambda.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SubscriptionStatusMethod extends BridgeMethodBase {
    /**
     * Held weakly; if the activity was collected, the call fails with "activity is null".
     */
    public final WeakReference<Activity> activityRef;

    public SubscriptionStatusMethod(WeakReference activityRef, MethodContext context) {
        super(context);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number number, JSONObject params) {
        // The base invoke runs before the params check.
        super.invoke(number, params);
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        final Activity activity = (Activity) this.activityRef.get();

        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new BridgeRunnable(this, params, number, 39));
        // This success only confirms the work was queued, not that the status was read.
        return buildSuccessResult(new JSONObject());

    }

    public static JSONObject toResultJson(SubscriptionResultModel subscriptionResultModel) {
        try {
            JSONObject result = new JSONObject();

            SubscriptionInfoModel dataModel = null;

            // 插入错误信息相关字段
            result.put("error_code", subscriptionResultModel != null ? subscriptionResultModel.getErrorCode() : null);
            result.put("error_msg", subscriptionResultModel != null ? subscriptionResultModel.getErrorMsg() : null);
            Number subErrorCode;
            // A missing model or sub-error code becomes 0, so this key is always written.
            if (subscriptionResultModel == null || (subErrorCode = subscriptionResultModel.getSubErrorCode()) == null) {
                subErrorCode = 0;
            }
            result.put("sub_error_code", subErrorCode);
            result.put("is_success", subscriptionResultModel != null ? subscriptionResultModel.isSuccess() : null);

            JSONObject data = new JSONObject();
            // "data" is always an object; with no data model both ids drop out and it is {}.
            data.put("trade_order_id", subscriptionResultModel != null && (dataModel = subscriptionResultModel.getData()) != null ? dataModel.getTradeOrderId() : null);
            data.put("subscription_id", subscriptionResultModel != null && (dataModel = subscriptionResultModel.getData()) != null ? dataModel.getSubscriptionId() : null);

            result.put("data", data);
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged so that a checked JSONException can escape
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
