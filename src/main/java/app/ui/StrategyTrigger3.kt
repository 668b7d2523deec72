/*
 * Registers a live-strategy trigger by name, using the cached config's trigger when present and
 * otherwise a fallback config of FEATURE_MODIFY type.
 */
package app.ui

import com.bytedance.android.livestrategy.ILiveStrategyCenterService
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class StrategyTrigger3 {
    private val serviceLazy = lazy { ServiceManager.get().getService(ILiveStrategyCenterService::class.java) }

    fun getService(): ILiveStrategyCenterService {
        return serviceLazy.value
    }

    fun registerStrategy(name: String?) {
        val configCache = StrategyConfigCache.strategyConfigs
        val config = if (name != null) configCache[name] else null
        val triggerConfig = config?.triggerStrategyConfig

        if (triggerConfig != null) {
             getService().registerTrigger(triggerConfig)
        } else {
             // A null name, an unknown name or a config without a trigger config all take this
             // path.
             val fallback = TriggerStrategyConfig("", "", 1L, 0L, null, null, null, null, null,
                 null, null, null, null)
             fallback.strategyName = name
             fallback.type = StrategyTriggerType.FEATURE_MODIFY.type
             getService().registerTrigger(fallback)
        }

        // Only a null or unknown name removes the strategy, right after its fallback trigger was
        // registered; a config lacking just its trigger keeps it.
        if (config == null) {
             getService().removeStrategy(name)
        }
    }
}
