/*
 * Bridge method that checks its params and host activity, schedules a BridgeRunnable on the
 * activity's UI thread and returns an empty success at once. The real outcome arrives later.
 * toResultJson builds the response JSON from a RechargeResultModel2, and RechargeResultCallback
 * uses it for both its success and error callbacks.
 */
package app.ui;

import app.lambda.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SubscriptionResultMethod extends BridgeMethodBase {
    /**
     * Held weakly; once the activity is gone, calls are rejected with "activity is null".
     */
    public final WeakReference<Activity> activityRef;

    public SubscriptionResultMethod(WeakReference activityRef, MethodContext context) {
        super(context);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        // The base invoke runs before validation, even for calls that are then rejected.
        super.invoke(callbackId, params);
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        
        final Activity activity = (Activity) this.activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new BridgeRunnable(this, params, callbackId, 34));
        // This success only confirms the work was queued, not that it finished.
        return buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(RechargeResultModel2 rechargeResultModel) {
        try {
            JSONObject result = new JSONObject();

            SubscriptionDataModel dataModel = null;

            // 插入错误信息相关字段
            result.put("error_code", rechargeResultModel != null ? rechargeResultModel.getErrorCode() : null);
            result.put("error_msg", rechargeResultModel != null ? rechargeResultModel.getErrorMsg() : null);
            Number subErrorCode;
            // A missing model or sub-error code becomes 0: a success model with no sub code gives
            // "sub_error_code":0.
            if (rechargeResultModel == null || (subErrorCode = rechargeResultModel.getSubErrorCode()) == null) {
                subErrorCode = 0;
            }
            result.put("sub_error_code", subErrorCode);
            result.put("is_success", rechargeResultModel != null ? rechargeResultModel.isSuccess() : null);

            JSONObject data = new JSONObject();
            // "data" is always present. Null ids drop their keys, leaving {} when no data model is
            // set.
            data.put("trade_order_id", rechargeResultModel != null && (dataModel = rechargeResultModel.getData()) != null ? dataModel.getTradeOrderId() : null);
            data.put("subscription_id", rechargeResultModel != null && (dataModel = rechargeResultModel.getData()) != null ? dataModel.getSubscriptionId() : null);

            result.put("data", data);
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, letting a checked JSONException escape
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
