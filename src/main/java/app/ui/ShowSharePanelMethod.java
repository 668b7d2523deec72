/*
 * Bridge method that opens the share panel. handle checks params, activity and host, queues the
 * panel runnable on the UI thread and replies with an empty success object. resultToJson turns a
 * ShareResultModel into the callback JSON that SharePanelResultBlock sends back for the same
 * request id.
 */
package app.ui;

import Y.ARunnableS14S0500000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ShowSharePanelMethod extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<MinisHost> viewDependRef;

    public ShowSharePanelMethod(BridgeContext5 bridgeContext, WeakReference activityRef, WeakReference viewDependRef) {
        super(bridgeContext);
        this.activityRef = activityRef;
        this.viewDependRef = viewDependRef;
    }

    /**
     * Null fields and a null model are both allowed, because JSONObject.put with a null value
     * removes the key. A model with only is_success=false yields {"is_success":false}, and a null
     * model yields {}.
     */
    public static JSONObject resultToJson(ShareResultModel resultModel) {
        try {
            JSONObject json = new JSONObject();

            Number errorCode;
            if (resultModel != null) {
                errorCode = resultModel.getErrorCode();
            } else {
                errorCode = null;
            }
            json.put("error_code", errorCode);

            String errorMsg;
            if (resultModel != null) {
                errorMsg = resultModel.getErrorMsg();
            } else {
                errorMsg = null;
            }
            json.put("error_msg", errorMsg);

            Boolean isSuccess;
            if (resultModel != null) {
                isSuccess = resultModel.isSuccess();
            } else {
                isSuccess = null;
            }
            json.put("is_success", isSuccess);

            return json;
        } catch (Throwable th) {
            // The checked JSONException from put is rethrown unchanged.
            throw rethrow(th);
        }
    }

    @Override
    public JSONObject handle(Number requestId, JSONObject params) {
        super.handle(requestId, params);

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        MinisHost viewDepend = viewDependRef.get();
        if (viewDepend == null) {
            return buildErrorResult(-1, null, "sparkViewDepend is null", new JSONObject());
        }

        ShowSharePanelMethod method = this;
        // Passes 0 as the last argument where SharePanelAltMethod passes 1, and the returned
        // success means only that the work was queued.
        activity.runOnUiThread(new ARunnableS14S0500000_29(method, params, activity, viewDepend, requestId, 0));
        return buildSuccessResult(new JSONObject());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
