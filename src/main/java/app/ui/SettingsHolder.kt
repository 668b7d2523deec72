/*
 * Holds lazily fetched settings; first access throws if the fetch returns null.
 */
package app.ui

object SettingsHolder {
    val settingsValue = lazy {
        SettingsProxy.fetchSettings()!!
    }
}
