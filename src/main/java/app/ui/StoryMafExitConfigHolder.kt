/*
 * Holds a default exit config with its flag off and both term configs zeroed, and serves it
 * through configLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.MafExitTermConfig
import com.ss.android.ugc.aweme.experiment.StoryMafExitConfig

/** 封装story定制化maf退出控制策略函数 */
object StoryMafExitConfigHolder {
    val defaultConfig = StoryMafExitConfig(false, MafExitTermConfig(0, 0, 0), MafExitTermConfig(0, 0, 0))
    val configLazy = LazyFactory.create<StoryMafExitConfig> {
        defaultConfig
    }

    /**
     * Reads configLazy.value again on every call rather than caching it here.
     */
    fun getConfig() = configLazy.value
}
