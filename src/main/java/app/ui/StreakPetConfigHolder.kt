/*
 * Supplies the streak-pet resource config from the main settings, falling back to a
 * default-constructed config when the lookup yields null or throws.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.StreakPetResourceConfig

internal object StreakPetConfigHolder {
    /**
     * Shared fallback instance, returned both by the settings lookup's default block and on any
     * failure.
     */
    val config = StreakPetResourceConfig()
    val configLazy by UnsafeLazy {
        try {
            SettingsProxy.mainSetting(
                settingKey = StreakPetResourceConfig::class.java,
                defaultInstance = StreakPetResourceConfig()
            ) {
                BizStreakFlavorDelegate.settingsService.tryGetValue(it) {
                    config
                }
            } ?: config
        } catch (e: Throwable) {
            config
        }
    }
}
