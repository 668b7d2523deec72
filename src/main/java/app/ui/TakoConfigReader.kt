/*
 * Reads typed setting values for a settings class from the shared JSON in JsonConfigHolder. Each
 * getter first resolves the service name from the class's ConfigKey annotation, defaulting to
 * tako_client, and the key from its SettingKey annotation. Only the tako_client service is read
 * from JSON. Any other service, a key missing from the JSON, or an exception during conversion
 * returns the caller's default. The three getters differ only in their final conversion call and
 * in parameter order.
 */
package app.ui

/**
 * Settings读取器
 */
object TakoConfigReader {

    /**
     * Returns the SettingKey annotation's value, or an empty string when the class has no such
     * annotation or reading it throws.
     */
    fun getSettingKey(settingClz: Class<*>): String {
        return try {
            with(settingClz.getAnnotation(SettingKey::class.java)) {
                this?.value ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Unlike getSettingKey, this has no try/catch, so an exception from getAnnotation propagates
     * to the calling getter.
     */
    fun getServiceName(settingClz: Class<*>): String {
        return with(settingClz.getAnnotation(ConfigKey::class.java)) {
            this?.value ?: "tako_client"
        }
    }

    fun getBooleanValue(settingClz: Class<*>, defValue: Boolean): Boolean {
        val service = getServiceName(settingClz)
        val key = getSettingKey(settingClz)
        return when (service) {
            "tako_client" -> with(JsonConfigHolder.json) {
                // The has check skips the conversion call for absent keys; a present key whose
                // conversion throws is caught just below.
                if (!this.has(key)) {
                    defValue
                } else {
                    try {
                        this.LJJIIJ(key).LJ()
                    } catch (e: Exception) {
                        defValue
                    }
                }
            }

            else -> {
                // Services other than tako_client are never read, so the caller's default comes
                // back unchanged.
                defValue
            }
        }
    }

    /**
     * Takes the default first and the class second, the reverse of the Boolean and Long getters.
     */
    fun getIntValue(defValue: Int, settingClz: Class<*>): Int {
        val service = getServiceName(settingClz)
        val key = getSettingKey(settingClz)
        return when (service) {
            "tako_client" -> with(JsonConfigHolder.json) {
                if (!this.has(key)) {
                    defValue
                } else {
                    try {
                        // Same lookup path as getBooleanValue, with LJIIJJI as the final
                        // conversion.
                        this.LJJIIJ(key).LJIIJJI()
                    } catch (e: Exception) {
                        defValue
                    }
                }
            }

            else -> {
                defValue
            }
        }
    }

    fun getLongValue(settingClz: Class<*>, defValue: Long): Long {
        val service = getServiceName(settingClz)
        val key = getSettingKey(settingClz)
        return when (service) {
            "tako_client" -> with(JsonConfigHolder.json) {
                if (!this.has(key)) {
                    defValue
                } else {
                    try {
                        // Same lookup path as getBooleanValue, with LJIILL as the final
                        // conversion.
                        this.LJJIIJ(key).LJIILL()
                    } catch (e: Exception) {
                        defValue
                    }
                }
            }

            else -> {
                defValue
            }
        }
    }
}
