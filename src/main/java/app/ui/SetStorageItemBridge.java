/*
 * Serves a storage-item write request from a JSON bridge host. execute checks params and the
 * weakly held activity, posts a BridgeRunnable to that activity's UI thread and replies at once
 * with an empty success. SetStorageItemCompletionBlock later sends the outcome back through this
 * bridge under a callback id, serialized by resultToJson.
 */
package app.ui;

import app.runnable.BridgeRunnable;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SetStorageItemBridge extends BridgeMethodBase {
    public final WeakReference<Activity> activityRef;

    public SetStorageItemBridge(WeakReference weakReference, BridgeHostContext bridgeContext) {
        super(bridgeContext);
        this.activityRef = weakReference;
    }

    @Override
    public final JSONObject execute(Number callbackId, JSONObject params) {
        super.execute(callbackId, params);
        // A null params object is refused with code -1 before the UI thread is involved.
        if (params == null) {
            return buildErrorResult(-1, null, "params is null", new JSONObject());
        }
        Activity activity = this.activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new BridgeRunnable(this, params, callbackId, 49));
            return buildSuccessResult(new JSONObject());
        }
        return buildErrorResult(-1, null, "activity is null", new JSONObject());
    }

    /**
     * Three keys only, with no "value"; a null model or null field leaves its key out, since
     * org.json's put removes a mapping whose value is null. A JSONException is rethrown unchecked.
     */
    public static JSONObject resultToJson(SetStorageItemResult setStorageItemResult) {
        try {
            JSONObject result = new JSONObject();
            result.put("error_code", setStorageItemResult == null ? null : setStorageItemResult.getErrorCode());
            result.put("error_msg", setStorageItemResult == null ? null : setStorageItemResult.getErrorMsg());
            result.put("is_success", setStorageItemResult == null ? null : setStorageItemResult.isSuccess());
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
