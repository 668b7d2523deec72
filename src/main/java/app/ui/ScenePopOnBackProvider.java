/*
 * Reads popOnBack from the root scene's current config on each invoke, and returns false when no
 * config is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScenePopOnBackProvider extends Lambda implements Function0 {
    public final SAFFragmentRootScene scene;

    public ScenePopOnBackProvider(SAFFragmentRootScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        SceneConfig config = scene.getSceneConfig();
        // A null config yields false, the same value a fresh SceneConfig gives popOnBack.
        return config != null ? config.popOnBack : false;
    }
}
