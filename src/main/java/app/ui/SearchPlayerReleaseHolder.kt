package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchPlayerReleaseConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchPlayerReleaseHolder {
    val config: SearchPlayerReleaseConfig = SearchPlayerReleaseConfig(false, 0)

    // Settings value, resolved on first access.
    val lazyConfig = lazy(AFwS183S0000000_9.`get$arr$`(476))
}
