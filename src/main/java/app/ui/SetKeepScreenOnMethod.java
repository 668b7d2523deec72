/*
 * invoke hands its params and callback ID to a runnable on the activity's UI thread. It returns a
 * success result without waiting for that runnable.
 */
package app.ui;

import Y.ARunnableS95S0200000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SetKeepScreenOnMethod extends BridgeMethodBase {

    public final WeakReference<Activity> activityRef;

    public SetKeepScreenOnMethod(WeakReference activityRef, MethodContext bridgeSdkContext) {
        super(bridgeSdkContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject invoke(Number callbackId, JSONObject params) {
        super.invoke(callbackId, params);

        // Only a collected activity is rejected here, with error code -1.
        Activity activity = activityRef.get();
        if (activity == null) {
            return buildErrorResult(-1, null, "activity is null", new JSONObject());
        }

        activity.runOnUiThread(new ARunnableS95S0200000_29(this, params, callbackId, 45));
        return buildSuccessResult(new JSONObject());
    }
}
