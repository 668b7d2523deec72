/*
 * Resolves the account service, reads its upper-case store region, and asks TargetIdcService for
 * the target IDC. The response fields are wrapped into IDCData; any throwable, including a missing
 * service, gives null.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService

/**
 * 异步获取 targetIdc 实现
 */
class TargetIdcFetcher {
    suspend fun getTargetIdc(bizType: String, customKey: String): IDCData? {
        return try {
            // Both branches call prepare first; only the switch decides between the plugin loader
            // and the registry.
            val region = if (EcomSaasSwitchGate.isEnabled()) {
                EcomServiceLocator.prepare()
                val startTime = SystemClock.elapsedRealtime()
                val api = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                // Reports the load time since startTime and whether the plugin loader returned a
                // service.
                EcomSaasReporter.reportServiceLoad(
                    startTime = startTime,
                    tab = 1,
                    key = IAccountDependencyService::class.java.name,
                    className = api?.javaClass?.name,
                    success = api != null
                )
                api
            } else {
                EcomServiceLocator.prepare()
                EcomServiceLocator.registry.resolve(IAccountDependencyService::class.java)
            }!!.getStoreRegionUpperCase().orEmpty()
            val response = TargetIdcService.instance?.fetch(bizType, region, customKey)
            // A missing service instance, response or data gives null.
            response?.data?.let { IDCData(it.targetIdc, it.currentTimestamp, it.delaySecond) }
        } catch (e: Throwable) {
            null
        }
    }
}
