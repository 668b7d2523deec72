package app.ui

import com.ss.android.ugc.aweme.search.abtest.SearchPhotoCoverConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchConfigs {
    val photoCoverConfig = SearchPhotoCoverConfig()
    val coverLazy by lazy(AFwS183S0000000_9.`get$arr$`(760))
}
