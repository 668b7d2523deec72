/*
 * Loads a TakoSugUIStyle from SettingsManager on first use and returns its integer style field.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.bot.core.config.TakoSugUIStyle

object TakoSugUIStyleConfig {
    val defaultSugUIStyle = TakoSugUIStyle(0)

    val sugUIStyleLazy: Lazy<TakoSugUIStyle> = lazy {
        SettingsManager.instance().activate<TakoSugUIStyle>()
    }

    fun getSugUIStyle(): Int {
        // The first call triggers the settings fetch, and later calls reuse the cached object.
        return sugUIStyleLazy.value.sugUIStyle
    }
}
