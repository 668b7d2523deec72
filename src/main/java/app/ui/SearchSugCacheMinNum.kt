package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchSugCacheMinNum {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(5810))

    fun getCacheAtLeastNum(): Int {
        return if (SearchSugAbOptFlag.isSearchSugAbOptEnabled()) {
            (setting.value as Number).toInt()
        } else {
            SettingsManager.getPrimaryProvider().getIntSetting(
                31744, 4, "search_sug_server_cache_at_least_num", true
            )
        }
    }
}
