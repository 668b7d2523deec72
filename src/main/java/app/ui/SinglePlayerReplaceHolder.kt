package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SinglePlayerReplaceConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SinglePlayerReplaceHolder {

    val config = SinglePlayerReplaceConfig(false, false)

    // Settings value, resolved on first access.
    val lazyConfig = lazy(AFwS183S0000000_9.`get$arr$`(468))

    fun isSinglePlayerReplaceEnabled() = (lazyConfig.value as SinglePlayerReplaceConfig?)?.enableSinglePlayerReplace ?: false
}
