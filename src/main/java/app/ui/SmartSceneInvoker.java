/*
 * Creates a model handle for the paging-duration scene only when the product load-more strategy
 * equals 2; in every other case it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig;

import kotlin.jvm.functions.Function0;

public final class SmartSceneInvoker extends _0mlQ implements Function0<Object> {
    public SmartSceneInvoker() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int productLoadmoreStrategy = ProductLoadmoreStrategyHolder.getProductLoadmoreStrategy();
        if (productLoadmoreStrategy == 2) {
            // The deferred config is read twice: once for the scene name, and once to attach to
            // the params.
            DeferredValue2 deferredValue2 = PagingDurationHolder.sceneConfigLazy;
            String scene = ((SmartSceneConfig) deferredValue2.getValue()).getScene();
            // A config with no scene name yields null rather than a handle.
            if (scene != null) {
                SmartSceneParams smartSceneParams = new SmartSceneParams(scene);
                smartSceneParams.config = (SmartSceneConfig) deferredValue2.getValue();
                // Attaches a play-time condition keyed to the same scene name as the handle.
                smartSceneParams.condition = new FfPlayTimeCondition(scene);
                return ModelRunnerProvider.getInstance().createHandle(scene, smartSceneParams);
            }
        }
        return null;
    }
}
