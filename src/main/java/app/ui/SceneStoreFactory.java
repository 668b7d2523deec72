/*
 * Builds a new, empty SceneFlagStore on each invoke, serving as the lazy factory for its shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SceneStoreFactory extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return new SceneFlagStore();
    }

    public SceneStoreFactory() {
        super(0);
    }
}
