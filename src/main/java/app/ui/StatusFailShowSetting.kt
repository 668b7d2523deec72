/*
 * Exposes statusFailShow under key "sub-status-fail-show" with inverted strings: setValue("0")
 * stores true, which reads back "0".
 */
package app.ui

class StatusFailShowSetting : JsonStringStore {
    override val value: String
        get() = if (SettingsHolder4.statusFailShow.get().isNotTrue()) "1" else "0"

    override fun contains(key: String): Boolean = "sub-status-fail-show" == key

    override fun setValue(key: String) {
        SettingsHolder4.statusFailShow.set("0" == key)
    }
}
