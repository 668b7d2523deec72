package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

/**
 * Outreach dispersion flag; falls back to the settings provider when [SynchronizedSettingHolderB] is off.
 */
object SynchronizedSettingHolderA {
    @JvmField
    val lazySetting = LazyFactory2.create(
        LazyMode.SYNCHRONIZED,
        AFwS178S0000000_4.`get$arr$`(0x1316)
    )

    @JvmStatic
    fun isOutreachDispersionEnabled(): Boolean {
        if (SynchronizedSettingHolderB.isEnabled()) {
            return lazySetting.value as Boolean
        }
        val fallback = SettingsManager2.getPrimaryProvider()
        return fallback.getBooleanSetting(0x7C00, 2, "outreach_dispersion_enable", true, false)
    }
}
