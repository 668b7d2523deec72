package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchSugCacheExpiry {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(5813))

    fun getCacheExpiredTime(): Int {
        return if (SearchSugAbOptFlag.isSearchSugAbOptEnabled()) {
            (setting.value as Number).toInt()
        } else {
            SettingsManager.getPrimaryProvider().getIntSetting(
                31744, 0, "search_sug_server_cache_expired_time", true
            )
        }
    }
}
