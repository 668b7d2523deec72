/*
 * Passes back presses to the root scene. When the scene does not handle one and the feature flag
 * is on, it reports its content scene as hidden.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SceneBackPressHandler implements BackPressHandler {
    public final SAFFragmentRootScene scene;

    public SceneBackPressHandler(SAFFragmentRootScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onBackPressed() {
        boolean result = scene.onBackPressed();
        // The hide notice fires only for unhandled presses, and the scene's result is returned
        // either way.
        if (!result && FeatureFlags.isEnabled()) {
            SceneHideNotifier.notifyHide(scene.contentScene);
        }
        return result;
    }
}
