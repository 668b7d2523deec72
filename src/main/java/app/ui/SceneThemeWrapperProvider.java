/*
 * Creates a DynamicCardHost around a handle that HandlerUtils makes from the root scene. A theme
 * is passed only when the context theme config gives a nonzero value.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneThemeWrapperProvider extends Lambda implements Function0 {
    public final SAFFragmentRootScene scene;

    public SceneThemeWrapperProvider(SAFFragmentRootScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        // A zero theme leads to the one-argument constructor; the getter is read twice, once to
        // test the value and once to pass it.
        if (((SAFContextThemeConfig) scene.contextThemeConfig.getValue()).getThemeForSAFThemeWrapper() != 0) {
            return new DynamicCardHost(HandlerUtils.create(scene), ((SAFContextThemeConfig) scene.contextThemeConfig.getValue()).getThemeForSAFThemeWrapper());
        }
        return new DynamicCardHost(HandlerUtils.create(scene));
    }
}
