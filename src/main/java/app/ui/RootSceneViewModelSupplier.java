/*
 * Supplies a PreloadViewModel that ScenePreloadHelper builds from the root scene's navigation
 * scene value, cast to FragmentHost8.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;

public final class RootSceneViewModelSupplier extends LambdaBase implements Function0<PreloadViewModel> {

    public final SAFFragmentRootScene rootScene;

    @Override
    public final PreloadViewModel invoke() {
        // navigationScene is read when invoke runs, not at construction.
        return ScenePreloadHelper.create((FragmentHost8) this.rootScene.navigationScene.getValue());
    }

    public RootSceneViewModelSupplier(SAFFragmentRootScene safFragmentRootScene) {
        super(0);
        this.rootScene = safFragmentRootScene;
    }
}
