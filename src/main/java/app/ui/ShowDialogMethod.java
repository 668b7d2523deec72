/*
 * Checks params and the weakly held activity, then posts the dialog work to the UI thread. The
 * runnable receives params, the callback ID, this method and the activity.
 */
package app.ui;

import Y.ARunnableS33S0400000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ShowDialogMethod extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public ShowDialogMethod(WeakReference activityRef, MethodContext bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        // The success returned here only confirms the post; it is sent before the runnable
        // executes.
        activity.runOnUiThread(new ARunnableS33S0400000_29(params, callbackId, this, activity, 1));
        return buildSuccessResult(new JSONObject());
    }
}
