package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.TempCachePreloadConfig

// Default config and the lazily resolved one
object TempCachePreloadConfigHolder {
  val tempCachePreloadConfig: TempCachePreloadConfig = TempCachePreloadConfig(false, 0)
  /**
   * The lambda returns the default instance above itself, not a copy.
   */
  val tempCachePreloadConfigLazy: LazyValue = LazyFactory2.lazyValue { tempCachePreloadConfig }
}
