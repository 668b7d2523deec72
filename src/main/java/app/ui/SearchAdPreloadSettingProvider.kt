package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.search.setting.SearchAdPreloadSettingModel

/**
 * Returns the same default settings model every time, created on first access, from which callers
 * read their search ad switches.
 */
object SearchAdPreloadSettingProvider {
    val defaultSettings =
        SearchAdPreloadSettingModel(true, true, false, true, true)

    val settingsLazy = lazy { defaultSettings }

    fun getSettings(): SearchAdPreloadSettingModel {
        return settingsLazy.value
    }
}
