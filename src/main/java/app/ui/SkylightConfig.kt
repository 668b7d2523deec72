package app.ui

import com.ss.android.ugc.aweme.inbox.ab.Meta
import kotlin.jvm.internal.AFwS204S0000000_25

internal object SkylightConfig {
    val META = Meta(false, 80L)
    val lazyConfig = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(525))
}
