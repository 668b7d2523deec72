/*
 * Caches a preload config read from SettingsManager2, which defaults to two times of -1. It also
 * caches two boolean checks from TakoPerfExpHelper, one for the ImageA ad type and one for ImageB.
 * Each lazy value is computed on its first access and then reused, so later changes to settings or
 * experiments are not seen.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoPerfFirstSugPreloadConfig
import com.ss.android.ugc.aweme.tako.experiment.TakoPerfFirstSugPreloadConfigTime

object TakoPerfFirstSugPreloadHolder {
    val perfFirstSugPreloadConfig = TakoPerfFirstSugPreloadConfig(
        TakoPerfFirstSugPreloadConfigTime(-1),
        TakoPerfFirstSugPreloadConfigTime(-1)
    )
    private val perfFirstSugPreloadLazy = lazy {
        SettingsManager2.getInstance().getValueSafely(
            TakoPerfFirstSugPreloadConfig::class.java,
            TakoPerfFirstSugPreloadConfig(
                TakoPerfFirstSugPreloadConfigTime(-1),
                TakoPerfFirstSugPreloadConfigTime(-1)
            )
        ) as TakoPerfFirstSugPreloadConfig
    }
    private val flagALazy = lazy {
        TakoPerfExpHelper.getInstance().isPerfFirstPreloadSuggest(AdTypeEnum.ImageA as AdType2?)
    }
    private val flagBLazy = lazy {
        TakoPerfExpHelper.getInstance().isPerfFirstPreloadSuggest(AdTypeEnum.ImageB as AdType2?)
    }
    
    fun isPerfFirstSugPreloadFlagA(): Boolean {
        return flagALazy.value
    }
    
    fun isPerfFirstSugPreloadFlagB(): Boolean {
        return flagBLazy.value
    }
}
