package app.ui

import com.ss.android.ugc.aweme.experiment.FeedAdaptionSmartColorConfig
import kotlin.jvm.internal.AFwS214S0000000_33

object SmartColorConfigHolder {

    @JvmField
    val configLazy = LazyFactory.create(AFwS214S0000000_33.`get$arr$`(171))

    @JvmField
    val defaultConfig: FeedAdaptionSmartColorConfig =
        FeedAdaptionSmartColorConfig(10.0f, 0.0f, 0.0f, 0.02f, 0.1f, 0.25f, 0.0f)

    @JvmStatic
    fun getConfig(): FeedAdaptionSmartColorConfig = configLazy.getValue() as FeedAdaptionSmartColorConfig
}
