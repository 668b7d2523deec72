/*
 * Routes permission requests and activity-for-result starts through a headless compatibility
 * fragment on the host activity. The fragment is found, or added, under its class name as the tag.
 * Each request checks that it is on the main thread, then drops the call if the activity is not
 * alive or the owner is DESTROYED. If the fragment is attached, the request runs at once;
 * otherwise a pending action is added to the fragment's LLILLJJLI set to run later. Results reach
 * the caller only through the listener it passed in.
 */
package app.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.SceneActivityCompatibilityLayerFragment;

import java.util.HashSet;

public final class SceneCompatHelper {
    /**
     * Returns true when the activity is not alive or the owner's lifecycle state is DESTROYED. Any
     * other state, including INITIALIZED, counts as available.
     */
    public static boolean isUnavailable(Activity activity, LifecycleOwner owner) {
        boolean unavailable;
        if (!ActivityCompatUtils.isActivityAlive(activity)) {
            unavailable = true;
            return unavailable;
        }

        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            unavailable = true;
        } else {
            unavailable = false;
        }

        return unavailable;
    }

    // Runs the request right away if the compatibility fragment is attached, otherwise queues it.
    public static void requestPermissions(HostActivity activity, LifecycleOwner owner, String[] permissions, int requestCode, CompatPermissionResultListener callback) {
        MainThreadChecker.check();
        if (isUnavailable(activity, owner)) {
            return;
        }

        // A fragment added by the lookup just before may not report isAdded yet, so the request is
        // queued instead of being lost.
        SceneActivityCompatibilityLayerFragment fragment = getOrAddCompatFragment(activity);
        if (fragment.isAdded()) {
            fragment.LIZJ(owner, permissions, requestCode, callback);
            return;
        }

        ((HashSet) fragment.LLILLJJLI).add(new CompatPermissionPending(fragment, activity, owner, permissions, requestCode, callback));
    }

    // Runs the request right away if the compatibility fragment is attached, otherwise queues it.
    public static void startActivityForResult(HostActivity activity, LifecycleOwner owner, Intent intent, int requestCode, Bundle options, CompatActivityResultListener callback) {
        MainThreadChecker.check();
        if (isUnavailable(activity, owner)) {
            return;
        }

        // The same rule holds here: the start runs now only if the fragment is attached, and
        // otherwise it waits in the pending set.
        SceneActivityCompatibilityLayerFragment fragment = getOrAddCompatFragment(activity);
        if (fragment.isAdded()) {
            fragment.LIZLLL(owner, intent, requestCode, options, callback);
            return;
        }

        ((HashSet) fragment.LLILLJJLI).add(new CompatIntentPending(fragment, activity, owner, intent, requestCode, options, callback));
    }

    public static SceneActivityCompatibilityLayerFragment getOrAddCompatFragment(Activity activity) {
        // Because the class name is used as the tag, later calls find the fragment already in the
        // manager instead of creating a new one.
        SceneActivityCompatibilityLayerFragment compatibilityLayerFragment = (SceneActivityCompatibilityLayerFragment) activity.getFragmentManager().findFragmentByTag(SceneActivityCompatibilityLayerFragment.class.getName());
        if (compatibilityLayerFragment == null) {
            compatibilityLayerFragment = new SceneActivityCompatibilityLayerFragment();

            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction()
                    .add(compatibilityLayerFragment, SceneActivityCompatibilityLayerFragment.class.getName());
            // The new instance is returned straight after the commit call, so callers check
            // isAdded before using it directly.
            ActivityCompatUtils.commitTransaction(activity.getFragmentManager(), fragmentTransaction, false);
        }
        return compatibilityLayerFragment;
    }
}
