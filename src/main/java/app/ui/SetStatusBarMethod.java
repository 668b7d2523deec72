/*
 * Checks params and the weakly held activity. It then posts the status bar work to the UI thread,
 * passing itself, params and the callback ID.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SetStatusBarMethod extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public SetStatusBarMethod(WeakReference activityRef, MethodContext bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        // Each failed check returns a -1 error with an empty data object and posts nothing.
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new ARunnableS69S0300000_29(this, params, callbackId, 11));
        return buildSuccessResult(new JSONObject());
    }
}
