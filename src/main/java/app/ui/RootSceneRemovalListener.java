/*
 * On a scene switch, detaches the deep-link activity's root scene. The wrapped scene is removed
 * from the navigation scene when both exist, and the navigation scene's LLJ field is cleared when
 * the shared flag is on. The activity's wrapper reference is always dropped.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2;

public final class RootSceneRemovalListener implements SceneSwitchListener {
    public final DeepLinkActivityV2 activity;

    public RootSceneRemovalListener(DeepLinkActivityV2 deepLinkActivityV2) {
        this.activity = deepLinkActivityV2;
    }

    @Override
    public final void onSceneSwitched(Scene scene, Scene scene2, boolean z) {
        SceneHost4 rootSAFSceneWrapper = this.activity.getRootSAFSceneWrapper();
        if (rootSAFSceneWrapper != null) {
            Scene scene3 = rootSAFSceneWrapper.getScene();
            if (scene3 != null) {
                NavigationScene navigationScene2 = this.activity.getNavigationScene();
                if (navigationScene2 != null) {
                    navigationScene2.remove(scene3);
                }
            }
        }
        if (((Boolean) FeatureFlagState.flag.getValue()).booleanValue()) {
            NavigationScene navigationScene3 = this.activity.getNavigationScene();
            if (navigationScene3 != null) {
                navigationScene3.LLJ = null;
            }
        }
        // This is cleared last and unconditionally, so a later switch finds no wrapper and skips
        // the removal step.
        this.activity.rootSAFSceneWrapper = null;
    }
}
