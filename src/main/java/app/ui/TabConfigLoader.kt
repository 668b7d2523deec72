/*
 * Produces the tab config that TabConfigManager falls back to. It takes the default provider's
 * config. If that config is marked JSON-illegal, it parses the string stored in Keva under
 * tab_fcp_config_v2 instead, using defaultConfig's string form when the key is absent. Any
 * exception is logged and defaultConfig is returned.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.experiment.TabConfig

class TabConfigLoader : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? {
        return try {
            val config = TabConfigManager.defaultProviderLazy.value as TabConfig
            val result = if (config.isJsonIllegal == true) {
                JsonParser2.fromJson(
                    (TabConfigManager.repoLazy.value as Keva).getString("tab_fcp_config_v2", TabConfigManager.defaultConfig.toString()),
                    TabConfig::class.java
                )
            } else {
                config
            }
            // Only a config not marked illegal is written back, so an illegal stored value is
            // never re-saved.
            if (result.isJsonIllegal != true) {
                TabConfigManager.saveConfig(result)
            }
            result as Any
        } catch (e: Exception) {
            Logger3.log(
                "tab_fcp_config_v2",
                "getValue exception: $e"
            )
            TabConfigManager.defaultConfig
        }
    }
}
