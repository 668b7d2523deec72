package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SecondVideoPreloadConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SecondVideoPreloadGate {
    @JvmField
    val config = SecondVideoPreloadConfig(
        false,
        false,
        false,
        false,
        0L
    )

    @JvmField
    val configHolder = LazyFactory.createLazy<SecondVideoPreloadConfig>(
        AFwS183S0000000_9.`get$arr$`(466)
    )
}
