/*
 * Loads SSC settings and a converted fallback lazily; default lazy mode synchronizes, so
 * concurrent first reads run each fetch once.
 */
package app.ui

import com.ss.android.ugc.aweme.hybridkit.experiment.SSCGlobalConfigModel

object SscConfigHolder {

    val sscGlobalConfig = SSCGlobalConfigModel(0.0, 0.0)

    val sscConfigLazy = lazy { SSCConfigSettings.get() }
    val sscConfig get() = sscConfigLazy.value

    val sscFallbackConfigLazy = lazy { SSCConfigSettings.getFallback().toModel() }
    val sscFallbackConfig get() = sscFallbackConfigLazy.value

}
