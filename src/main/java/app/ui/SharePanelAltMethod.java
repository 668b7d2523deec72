/*
 * Bridge method that checks its call and hands the panel work to the UI thread, returning at once.
 * It follows ShowSharePanelMethod, but passes 1 instead of 0 as the runnable's last argument.
 */
package app.ui;

import Y.ARunnableS14S0500000_29;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class SharePanelAltMethod extends BridgeMethodBase {
    /**
     * These are weak references, so the method doesn't keep the activity or host alive, and either
     * may be cleared by the time a call arrives.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<MinisHost> viewDependRef;

    public SharePanelAltMethod(BridgeContext5 bridgeContext,
                               WeakReference activityRef,
                               WeakReference viewDependRef) {
        super(bridgeContext);
        this.activityRef = activityRef;
        this.viewDependRef = viewDependRef;
    }

    @Override
    public JSONObject handle(Number requestId, JSONObject params) {
        // Base handling runs before any check, so it also sees calls that fail below.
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

        SharePanelAltMethod method = this;
        // The params, activity, host and requestId go to the runnable, and the JSON returned next
        // only confirms the work was queued, not its outcome.
        activity.runOnUiThread(new ARunnableS14S0500000_29(method, params, activity, viewDepend, requestId, 1));
        return buildSuccessResult(new JSONObject());
    }
}
