/*
 * Forwards a BaseActivity's resume and pause to an ActivityLifecycleHelper, and its window focus
 * changes to the helper's static handler.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;

public final class SceneLifecycleDelegate extends ActivityRefHolder {
    /**
     * The helper is given a PendingPluginCheck over this delegate, which reads getConfig() from
     * this delegate each time the check is invoked.
     */
    public final ActivityLifecycleHelper helper = new ActivityLifecycleHelper(new PendingPluginCheck(this));

    public SceneLifecycleDelegate() {
        super();
    }

    @Override
    public final void onActivityResume(BaseActivity activity) {
        helper.onResume(activity);
    }

    @Override
    public final void onActivityPause(BaseActivity activity) {
        helper.onPause(activity);
    }

    @Override
    public final void onActivityWindowFocusChanged(BaseActivity activity, boolean hasFocus) {
        ActivityLifecycleHelper.onWindowFocusChanged(activity, hasFocus);
    }
}
