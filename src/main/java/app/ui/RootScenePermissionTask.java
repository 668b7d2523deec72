/*
 * A Runnable that requests permissions for a fragment through the scene host handle, wrapped in a
 * trace section. It passes the request to SceneCompatHelper.requestPermissions, with the host
 * activity and the handle itself as the lifecycle owner. It also passes a
 * RootScenePermissionCallback, which routes the grant results back to the fragment's
 * onRequestPermissionsResult.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class RootScenePermissionTask implements Runnable {
    public final SceneHostHandle task;
    public final String[] permissions;
    public final int requestCode;
    public final SAFFragmentRootScene scene;
    public final Fragment fragment;

    public RootScenePermissionTask(SceneHostHandle task, String[] permissions, int requestCode, SAFFragmentRootScene scene, Fragment fragment) {
        this.task = task;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.scene = scene;
        this.fragment = fragment;
    }

    // Exceptions accepted by the filter are swallowed; the end marker is skipped when one is rethrown.
    @Override
    public final void run() {
        TraceSection.begin("SAFFragmentRootScene$SceneHostCallBacks@a895.onRequestPermissionsFromFragment$$inlined$runInMainThread$1");

        try {
            // The helper drops the request silently if this activity is no longer alive or the
            // handle's lifecycle is DESTROYED, and then no result ever reaches the fragment.
            HostActivity activity = this.task.getHostActivity();
            SceneHostHandle activityResultHost = this.task;
            String[] permissions = this.permissions;
            int requestCode = this.requestCode;
            // The callback keeps the same request code and permission array, so the fragment sees
            // its own request echoed back with the results.
            SceneCompatHelper.requestPermissions(activity, activityResultHost, permissions, requestCode, new RootScenePermissionCallback(this.scene, this.fragment, requestCode, this.permissions));
        } catch (Throwable e) {
            // An error that the filter does not accept leaves run at once, with the same exception
            // object.
            boolean ignorable = ExceptionFilter.shouldIgnore(e);
            if (!ignorable) {
                throw e;
            }
        }

        TraceSection.end("SAFFragmentRootScene$SceneHostCallBacks@a895.onRequestPermissionsFromFragment$$inlined$runInMainThread$1");
    }
}
