/*
 * Rejects null params or a collected activity with a -1 error. Otherwise it posts the work on the
 * activity's UI thread and returns success right away. SetNavBarColorCallback uses toResultJson to
 * build the error_code, error_msg and is_success reply from a GetStartedResultModel.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetNavBarColorMethod extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public SetNavBarColorMethod(WeakReference activityRef, BridgeContext5 bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = this.activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new ARunnableS95S0200000_29(this, params, callbackId, 46));
        return buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(GetStartedResultModel data) {
        try {
            JSONObject obj = new JSONObject();
            // For a null model every value is null, and JSONObject.put drops null mappings,
            // leaving an empty object.
            obj.put("error_code", data != null ? data.getErrorCode() : null);
            obj.put("error_msg", data != null ? data.getErrorMsg() : null);
            obj.put("is_success", data != null ? data.isSuccess() : null);
            return obj;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the checked exception escapes as-is. Callers write
        // throw rethrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
