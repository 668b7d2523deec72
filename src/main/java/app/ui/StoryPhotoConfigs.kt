package app.ui

import com.ss.android.ugc.aweme.story.experiment.StoryPhotoMultiRateConfig
import kotlin.jvm.internal.AFwS201S0000000_23

object StoryPhotoConfigs {
    val lazyConfigA = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(259))
    val lazyConfigB = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(260))
    val defaultRateConfig = StoryPhotoMultiRateConfig("1080p")
}
