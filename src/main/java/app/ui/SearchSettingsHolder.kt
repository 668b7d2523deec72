/*
 * Wraps a getValueSafely lookup of the search setting model in a SafeLazy.
 */
package app.ui

internal object SearchSettingsHolder {
    val searchSettingValue = SafeLazy {
        SettingsManager.getInstance().getValueSafely(SearchSettingKeys.SEARCH_SETTING_VALUE, SearchSettingModel::class.java)
    }
}
