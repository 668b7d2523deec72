/*
 * One-argument function that takes an SAFFragmentRootScene, sets its fragmentProvider to a
 * FragmentFactoryInitializer carrying this host and class, and returns Unit. Together the two make
 * the scene first receive the given host, then reflective instances of clazz.
 */
package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneInitializer extends _0mlQ implements Function1 {

    public final SceneHost fragment;
    public final Class<? extends SceneHost> clazz;

    public SceneInitializer(SceneHost sceneHost, Class<? extends SceneHost> cls) {
        super(1);
        this.fragment = sceneHost;
        this.clazz = cls;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException if the argument is not an SAFFragmentRootScene.
        SAFFragmentRootScene sAFFragmentRootScene = (SAFFragmentRootScene) obj;
        sAFFragmentRootScene.fragmentProvider = new FragmentFactoryInitializer(sAFFragmentRootScene, this.fragment, this.clazz);
        return Unit.INSTANCE;
    }
}
