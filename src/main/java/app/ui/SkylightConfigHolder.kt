package app.ui

import com.ss.android.ugc.aweme.ab.SkylightLiveRefreshConfig
import kotlin.jvm.internal.AFwS176S0000000_2

object SkylightConfigHolder {
    val skylightConfig: SkylightLiveRefreshConfig = SkylightLiveRefreshConfig(false, false, 180)
    val lazyValue = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(118))
}
