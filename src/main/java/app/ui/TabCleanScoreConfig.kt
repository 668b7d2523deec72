/*
 * Provides fixed default score parameters and a TabCleanScoreParamsConfig that lazy creates once,
 * on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.ab.TabCleanScoreParams

object TabCleanScoreConfig {
    val defaultTabCleanScoreParams = TabCleanScoreParams(0.2f, 0.005f, 0.2f, 0.6f, 3)

    val tabCleanScoreParamsLazy = lazy {
        TabCleanScoreParamsConfig()
    }
}
