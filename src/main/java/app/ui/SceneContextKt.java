/*
 * Each helper reads LoginMethodGate.isEnabled() afresh on every call, so its answer comes from the
 * host Activity or from the Scene depending on the gate at that moment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.scene.Scene;

// When the gate is on, the scene's own context and view state replace the host activity's.
public final class SceneContextKt {
    /**
     * Gate off returns the mActivity field as is, which can be null; gate on returns
     * getSceneContext().
     */
    public static final Context getContext(Scene scene) {
        if (!LoginMethodGate.isEnabled()) {
            return scene.mActivity;
        }
        return scene.getSceneContext();
    }

    /**
     * Same two sources as getContext, through the require variants; what happens when the context
     * is missing is decided by those Scene methods.
     */
    public static final Context requireContext(Scene scene) {
        if (!LoginMethodGate.isEnabled()) {
            return scene.requireActivity();
        }
        return scene.requireSceneContext();
    }

    /**
     * Gate on falls back to the passed activity when getSceneContext() is null, so a non-null
     * activity gives a non-null result either way.
     */
    public static final Context resolveContext(Activity activity, Scene scene) {
        if (!LoginMethodGate.isEnabled()) {
            return activity;
        }
        Context sceneContext = scene.getSceneContext();
        return sceneContext == null ? activity : sceneContext;
    }

    /**
     * Gate off ignores scene entirely. Gate on with a null scene uses activity.isFinishing().
     * Example: gate on, scene view destroyed, activity not finishing, result true.
     */
    public static final boolean isHostFinishing(Activity activity, Scene scene) {
        boolean z;
        if (!LoginMethodGate.isEnabled()) {
            return activity.isFinishing();
        }
        if (scene == null) {
            z = activity.isFinishing();
        } else {
            z = scene.mViewDestroyed;
        }
        return z;
    }

    public static final boolean isSceneFinishing(Scene scene) {
        // Gate off with no mActivity counts the scene as finishing and returns true.
        if (!LoginMethodGate.isEnabled()) {
            Activity activity = scene.mActivity;
            if (activity != null) {
                return activity.isFinishing();
            }
            return true;
        }
        return scene.mViewDestroyed;
    }
}
