package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.story.experiment.feed.StoryToDetailSafConfig
import kotlin.jvm.internal.AFwS184S0000000_10

object StoryToDetailSafHelper {
    @JvmField
    val configValue = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(706))
    @JvmField
    val defaultConfig = StoryToDetailSafConfig()

    @JvmStatic
    fun getConfig(): StoryToDetailSafConfig {
        return configValue.value as StoryToDetailSafConfig
    }

    @JvmStatic
    fun shouldAdaptSurfaceTransition(fragment: Fragment?): Boolean {
        return getConfig().enableAdaptSurfaceViewTransition && 
               StoryServiceDelegate.instance.getStoryCameraHelper().shouldAdapt(fragment)
    }
}
