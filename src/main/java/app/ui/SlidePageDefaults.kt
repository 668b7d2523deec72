package app.ui

import com.ss.android.ugc.aweme.experiment.SlidePage
import kotlin.jvm.internal.AFwS204S0000000_25

object SlidePageDefaults {

    @JvmField
    val slidePageLazy = LazyFactory.create(AFwS204S0000000_25.`get$arr$`(165))

    @JvmField
    val emptySlidePage = SlidePage(null, null)
}
