package app.ui

import X._03HG
import X._04u0
import com.ss.android.ugc.aweme.search.config.CoinSearchBoxData
import kotlin.jvm.internal.AFwS176S0000000_2

object SearchBoxConfig {
    @JvmField
    val searchBoxData: CoinSearchBoxData = CoinSearchBoxData("")

    @JvmField
    val searchBoxDataLazy: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1067))
}
