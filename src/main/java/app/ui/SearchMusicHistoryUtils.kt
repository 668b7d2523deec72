package app.ui

import com.ss.android.ugc.aweme.config.SearchMusicHistoryConfig
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchMusicHistoryUtils {
    @JvmField
    val defaultConfig = SearchMusicHistoryConfig()

    @JvmField
    val configLazy: InjectionProvider = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(434))

    @JvmStatic
    fun isOriginalSoundHidden(): Boolean {
        return (configLazy.value as SearchMusicHistoryConfig).hideOriginalSound == 1
    }
}
