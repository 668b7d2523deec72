/*
 * Reads keepState from the root scene's current config on each invoke, and returns false when no
 * config is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneKeepStateProvider extends Lambda implements Function0 {
    public final SAFFragmentRootScene scene;

    public SceneKeepStateProvider(SAFFragmentRootScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        SceneConfig config = scene.getSceneConfig();
        // A missing config yields false, although a fresh SceneConfig sets keepState to true.
        return config != null ? config.keepState : false;
    }
}
