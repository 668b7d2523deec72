/*
 * Reads the smart dynamic tab config lazily and, when a non-default config is present, runs its
 * model scene with a dynamic tab callback and returns the runner's result; otherwise it returns
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.infra.SmartSceneConfig
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.ai.SearchSmartDynamicTabConfig
import kotlin.jvm.functions.Function0

class SmartDynamicTabRequest : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        val lazyValue = SearchSmartTabConfigHolder.configLazy
        // An equal-to-default config means no model run, so invoke falls through to null.
        if (lazyValue.value != SearchSmartTabConfigHolder.DEFAULT_CONFIG) {
            val config = lazyValue.value as SearchSmartDynamicTabConfig
            // A missing modelConfig becomes an empty SmartSceneConfig, and a null scene becomes
            // the empty key.
            val modelConfig = config.modelConfig ?: SmartSceneConfig()
            val sceneKey = modelConfig.getScene() ?: ""

            // SmartSceneParams(sceneKey) → config=modelConfig → callback=SmartDynamicTabCallback()
            val params = SmartSceneParams(sceneKey)
            params.config = modelConfig
            params.callback = SmartDynamicTabCallback()
            modelConfig.toString()  // return value unused

            return ModelRunnerProvider.instance().run(sceneKey, params)
        }
        return null
    }
}
