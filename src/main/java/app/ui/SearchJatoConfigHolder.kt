/*
 * Holds one fixed jato config, with optimization off and duration 2000, plus a lazy that returns
 * it; SearchPageController reads it through the lazy.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.ECSearchJatoConfig

object SearchJatoConfigHolder {
    val jatoConfig: ECSearchJatoConfig = ECSearchJatoConfig(
        enableJatoOptimize = false, jatoDuration = 2000L
    )

    val jatoConfigLazy = lazy { jatoConfig }
}
