package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoPerfFeedOptimizationConfigModel
import com.ss.android.ugc.aweme.tako.experiment.TakoPerfFeedOptimizationConfigModelWithEnd
import kotlin.jvm.internal.AFwS215S0000000_34

object TakoPerfFeedConfig {
    @JvmField
    val perfFeedOptimizationConfig = TakoPerfFeedOptimizationConfigModel(
        TakoPerfFeedOptimizationConfigModelWithEnd(0, 3000, 0, 15000, 3000),
        TakoPerfFeedOptimizationConfigModelWithEnd(3000, 15000, 0, 15000, 3000),
        TakoPerfFeedOptimizationConfigModelWithEnd(3000, 60000, 0, 15000, 3000)
    )
    @JvmField
    val startConfig: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(362))
    @JvmField
    val endConfig: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(361))

    @JvmStatic
    fun endConfigModel(): TakoPerfFeedOptimizationConfigModelWithEnd {
        return endConfig.value as TakoPerfFeedOptimizationConfigModelWithEnd
    }
}
