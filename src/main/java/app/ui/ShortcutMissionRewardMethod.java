/*
 * Serves the shortcut mission reward call through the JSON-based BridgeMethodBase. handleBridge
 * checks the params and the weakly held activity, then posts an ARunnableS69S0300000_29 to the UI
 * thread. It returns an empty success result at once, so that return value never carries the
 * outcome of the posted work. toResultJson is shared with ShortcutMissionRewardCallback.
 */
package app.ui;

import Y.ARunnableS69S0300000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ShortcutMissionRewardMethod extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;

    public ShortcutMissionRewardMethod(WeakReference<Activity> activityRef, BridgeHostContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = activityRef;
    }

    @Override
    public final JSONObject handleBridge(Number number, JSONObject jSONObject) {
        // The base handling runs before the checks, so it happens even for calls rejected below.
        super.handleBridge(number, jSONObject);
        if (jSONObject == null) {
            return BridgeMethodBase.buildErrorResult(-1, (String) null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        // The activity is held weakly; once it has been collected, the call fails with code -1 and
        // nothing is posted.
        if (activity == null) {
            return BridgeMethodBase.buildErrorResult(-1, (String) null, "activity is null", new JSONObject());
        }
        // The runnable gets this method, the params, the activity, the callback id and the value
        // 12.
        activity.runOnUiThread(new ARunnableS69S0300000_29(this, jSONObject, activity, number, 12));
        return BridgeMethodBase.buildSuccessResult(new JSONObject());
    }

    public static JSONObject toResultJson(ShortcutMissionRewardResult result) {
        try {
            JSONObject jSONObject = new JSONObject();
            // A null result, or a getter that returns null, drops that key, because Android's
            // JSONObject.put removes mappings whose value is null.
            jSONObject.put("error_code", result == null ? null : result.getErrorCode());
            jSONObject.put("error_msg", result == null ? null : result.getErrorMsg());
            jSONObject.put("canReceiveReward", result == null ? null : result.getCanReceiveReward());
            jSONObject.put("is_success", result != null ? result.isSuccess() : null);
            return jSONObject;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
