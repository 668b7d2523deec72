/*
 * Lazily fetches the tako_ws_config_business_setting from SettingsManager, falling back to
 * defaultConfig. It exposes the connection flag and the keep-alive interval in milliseconds, e.g.
 * 30 becomes 30000.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.setting.TakoWsConfigInfoModel

internal object TakoWsConfigHolder {
    val defaultConfig: TakoWsConfigInfoModel = TakoWsConfigInfoModel(false, 0L)

    val takoWsConfig: TakoWsConfigInfoModel by lazy {
        SettingsManager.getInstance().getValue("tako_ws_config_business_setting", defaultConfig)
    }

    val enableConnection: Boolean = takoWsConfig.enableConnection

    // to ms
    val keepAliveTimeIntervalMs: Long = takoWsConfig.keepAliveTimeInterval * 1000L
}
