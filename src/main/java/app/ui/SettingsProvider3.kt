/*
 * Returns the setting for a key. For the NQE key it uses ViewUtils' view of the current
 * NqeProvider, or defaultValue when that is null. Every other key is looked up through
 * CommonParams.
 */
package app.ui

/**
 * T:泛型 key:指定的key defaultValue:默认值
 * @return T 返回的值，如果无数据，则返回默认值defaultValue
 */
object SettingsProvider : SettingsSource {
    @JvmStatic
    fun <T> getSettingOrDefault(key: String, defaultValue: T): T {
        return when (key) {
            "TTNet_NQE_INFO" -> {
                ViewUtils.getNqeInfo(NqeProvider.current()) as T? ?: defaultValue
            }
            else -> {
                CommonParams.getSetting(key, defaultValue)
            }
        }
    }
}
