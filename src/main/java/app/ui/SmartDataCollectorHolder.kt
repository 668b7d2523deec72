package app.ui

import com.ss.android.ugc.aweme.ml.api.SmartDataCollectorService
import kotlin.jvm.internal.AFwS201S0000000_23

object SmartDataCollectorHolder {
    val lazyService: LazyValue<SmartDataCollectorService> = LazyFactory.create(AFwS201S0000000_23.`get$arr$`(103))
}
