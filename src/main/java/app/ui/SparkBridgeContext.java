/*
 * Minimal BridgeSdkContext built from an activity and a host. The activity serves as both activity
 * and context, and a fresh ViewDependProvider wrapping the host is the only dependency it
 * supplies. The view, the session context and event sending are left empty.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public final class SparkBridgeContext implements BridgeSdkContext {
    public final Activity activity;
    public final MinisHost viewDepend;

    public SparkBridgeContext(Activity activity, MinisHost viewDepend) {
        this.activity = activity;
        this.viewDepend = viewDepend;
    }

    @Override
    public <T> T getDependency(Class<T> cls) {
        // StageSource or one of its subtypes gets a new provider on each call, and any other class
        // gets null.
        return StageSource.class.isAssignableFrom(cls) ? cls.cast(new ViewDependProvider(viewDepend)) : null;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getContainerID() {
        return "";
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public BridgeContextWrapper getSessionContext() {
        return null;
    }

    @Override
    public void sendEvent(String param1, JSONObject param2) {
    }
}
