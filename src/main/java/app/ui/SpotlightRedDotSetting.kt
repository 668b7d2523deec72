/*
 * Maps the key sub-spotlight-red-dot to a stored flag, read back as 1 or 0.
 */
package app.ui

class SpotlightRedDotSetting : JsonStringStore {
    override fun getValue(): String {
        return SettingsHolder4.spotlightRedDot.get().let {
            if (asBoolean(it)) {
                "1"
            } else {
                "0"
            }
        }
    }

    override fun setValue(value: String) {
        // Only the exact string 1 stores true, and any other text, such as true, stores false.
        SettingsHolder4.spotlightRedDot.set(value == "1")
    }

    override fun contains(key: String): Boolean {
        return key == "sub-spotlight-red-dot"
    }
}
