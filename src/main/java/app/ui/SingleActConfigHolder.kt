/*
 * Holds the comment single-activity config, computed lazily by ConfigInitializer2 on the first
 * getCommentSingleActConfig call.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.CommentSingleActOptConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.post.mode.debug.IPostModeDebugService

object SingleActConfigHolder {

    /**
     * Runs before configLazy is created, so any debug settings are applied before the config is
     * first computed.
     */
    init {
        pluggableSpi(IPostModeDebugService::class.java)?.applyDebugSettings()
        pluggableSpi(IPostModeDebugService::class.java)?.applyDebugSettings()
    }

    val defaultConfig = CommentSingleActOptConfig(
        false,
        false,
        false,
        false,
        false,
        false
    )

    fun getCommentSingleActConfig(): CommentSingleActOptConfig {
        return configLazy.value
    }

    val configLazy = lazy(ConfigInitializer2())
}
