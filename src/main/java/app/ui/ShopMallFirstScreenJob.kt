/*
 * Waits the experiment's delay in seconds, converted to milliseconds (3 becomes 3000), then asks
 * the service looked up through ServiceManager to prefetch, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.pitaya.service.IEcUgPitayaService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.delay

class ShopMallFirstScreenJob {
    suspend fun run() {
        TraceLogger.begin("ShopMallMixAssem@a45d.lynxLoadCallback$1$onFirstScreen$2")
        val timeOut = ExperimentSetting.delaySeconds.value * 1000L
        delay(timeOut)
        ServiceManager.get().getService(IEcUgPitayaService::class.java).prefetch()
        TraceLogger.end("ShopMallMixAssem@a45d.lynxLoadCallback$1$onFirstScreen$2")
    }
}
