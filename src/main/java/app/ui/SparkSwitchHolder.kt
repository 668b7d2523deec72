/*
 * Holds the spark switch config, read lazily from SettingsManager under its key and deserialized
 * through a Gson TypeToken, with a default config built from true passed as the fallback.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.LiveSparkSwitchConfig

object SparkSwitchHolder {

    val defaultSparkSwitchConfig = LiveSparkSwitchConfig(true)

    val sparkSwitchConfigLazy = LazyFactory.createLazy {
        SettingsManager.getInstance()
            .getValue(
                "ecommerce_client_live_ec_spark_switch_config",
                object : TypeToken<LiveSparkSwitchConfig>() {},
                defaultSparkSwitchConfig
            )
    }
}
