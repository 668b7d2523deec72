/*
 * Declares scene navigation hooks for an activity. They supply lifecycle owners for its container
 * and scene, save and restore scene state as Bundles, and look up or create scene descriptors by
 * string key. They also run an action once permission is granted and answer whether a scene is
 * intercepted, popped, restored or detached, or may be entered, exited or transitioned.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SceneRouter2 {
    LifecycleOwner getContainerOwner(Activity activity);

    Bundle saveSceneState(Activity activity);
    Bundle restoreSceneState(Activity activity);

    boolean hasScene(String key);
    boolean isSceneRegistered(String key);

    void runAfterPermission(Activity activity, Function0<Unit> grantedAction);

    SceneHost6 createSceneDescriptor(String key);
    LifecycleOwner getSceneLifecycleOwner(Activity activity);
    Scene getCurrentScene(Activity activity);

    boolean shouldInterceptScene(Scene topScene);
    boolean canPopScene(SceneHost4 sceneComponent);
    boolean isSceneRestorable(Scene scene);
    boolean isSceneDetached(Scene topScene);
    boolean canPopLastChild(SceneHost4 lastChildSceneComponent);

    boolean isExitAllowed(SceneHost4 sceneComponent);

    boolean isEntryAllowed(SceneHost4 sceneComponent);

    boolean isTransitionAllowed(SceneHost4 sceneComponent);

    Class<? extends SceneHost6> getSceneClass(String key);
    /**
     * The request code is a boxed Integer, so it can be null when no result is requested.
     */
    boolean interceptStartActivity(NavigationScene scene, Intent intent, Integer requestCode);
    boolean shouldHandleTopScene(Scene topScene);
}
