/*
 * Installs a system API config: it stores the config, passes its guard fields to the local
 * strategy, registers that strategy and marks the service initialized.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.systemapi.SystemApiConfig
import com.bytedance.pumbaa.aspect.apicalling.systemapi.SystemApiServiceImpl
import org.json.JSONArray

object SystemApiConfigurator {
    fun apply(config: SystemApiConfig?) {
        try {
            SystemApiServiceImpl.config = config
            // hand the guard fields to the local strategy and register it
            try {
                val guardFields = config?.guardFields
                if (guardFields != null) {
                    SystemApiLocalStrategy.guardArray = JSONArray(guardFields)
                } else {
                    SystemApiLocalStrategy.guardArray = null
                }
                StrategyEngine.registerStrategy(SystemApiLocalStrategy)
                PushBarrel.log("PB_SYSTEM_API", { "Inject Pns Strategy" }, 3, null)
            } catch (t: Throwable) {
                PushBarrel.log("PB_SYSTEM_API", { "Set guard fields failed!" }, 6, t)
            }
            SystemApiServiceImpl.initialized = true
            PushBarrel.log("PB_SYSTEM_API", { "$config" }, 3, null)
        } catch (t: Exception) {
            // Only failures outside the inner block land here, and this log carries no throwable.
            PushBarrel.log("PB_SYSTEM_API", { "set system config failed" }, 6, null)
        }
    }
}
