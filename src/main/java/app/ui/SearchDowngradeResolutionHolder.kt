package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchAllVideoDowngradeResolutionConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchDowngradeResolutionHolder {

    val config = SearchAllVideoDowngradeResolutionConfig(false, "")

    // Settings value, resolved on first access.
    val lazyConfig = lazy(AFwS183S0000000_9.`get$arr$`(474))
}
