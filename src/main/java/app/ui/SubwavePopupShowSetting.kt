/*
 * Exposes subwavePopupShow under key "sub-subwave-popup-show" with inverted strings: setValue("0")
 * stores true, which reads back "0".
 */
package app.ui

class SubwavePopupShowSetting : JsonStringStore {
    override val value: String
        get() = if (SettingsHolder4.subwavePopupShow.get().isNotTrue()) "1" else "0"

    override fun contains(key: String): Boolean = "sub-subwave-popup-show" == key

    override fun setValue(key: String) {
        SettingsHolder4.subwavePopupShow.set("0" == key)
    }
}
