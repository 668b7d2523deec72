/*
 * Answers header video checks from the settings value under the key "ec_sea_pdp_header_video".
 * When that setting is missing, it falls back to a config built from two nulls. Each public check
 * rereads the setting through getConfig.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.SeaVideoConfigInfo

object SeaVideoConfigHelper {

    private val DEFAULT_CONFIG = SeaVideoConfigInfo(null, null)

    @JvmStatic
    fun isWifiAutoPlay(): Boolean {
        // A null wifiAutoPlay counts as false.
        return getConfig().wifiAutoPlay == true
    }

    @JvmStatic
    fun isVideoPosInRange(): Boolean {
        // True only for videoPos 1 or 2, so null or any other value gives false.
        return getConfig().videoPos in listOf(1, 2)
    }

    @JvmStatic
    fun isVideoPosOne(): Boolean {
        return getConfig().videoPos == 1
    }

    private fun getConfig(): SeaVideoConfigInfo {
        // DEFAULT_CONFIG serves both as the default argument and as the result when the call
        // returns null.
        return SettingsManager.getInstance()
            .getSettingValue(
                SeaVideoConfigInfo::class.java,
                DEFAULT_CONFIG,
                "ec_sea_pdp_header_video",
                true
            ) ?: DEFAULT_CONFIG
    }
}
