package app.ui

import com.ss.android.ugc.aweme.search.performance.core.config.SearchDoFrameBalanceConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchFrameBalanceHelper {

    @JvmField
    val defaultValue = SearchDoFrameBalanceConfig(0, "")
    private val config by LazyFactory2.createLazy<SearchDoFrameBalanceConfig>(AFwS183S0000000_9.`get$arr$`(483))

    fun getConfig(): SearchDoFrameBalanceConfig {
        return config
    }

    fun isScrollScene(): Boolean {
        return getConfig().scene == "SCENE_SEARCH_SCROLL"
    }

    fun startBalance() {
        if (getConfig().maxThreshold <= 0) {
            return
        }
        FrameScheduler.schedule(getConfig().scene, Threshold(16L, getConfig().maxThreshold))
    }

    fun stopBalance() {
        if (getConfig().maxThreshold <= 0) {
            return
        }
        FrameScheduler.cancelTask(getConfig().scene)
    }

}
