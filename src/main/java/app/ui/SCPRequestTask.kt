package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService

// Traced coroutine: DMResourceSCPRequestInitializer$SCPRequestTask@3f47.1$1
// Calls IStrategyPlatformService with the given list, the current user id
// (empty if none) and "psp_compensation".
internal suspend fun sCPRequestTask(list: List<CouponConfig>) {
    // A missing user id is sent as an empty string, so the request is still made; a wrongly typed
    // service throws.
    MethodTracer.begin("DMResourceSCPRequestInitializer\$SCPRequestTask@3f47.1\$1")
    (ServiceManager.get().getService(IStrategyPlatformService::class.java) as IStrategyPlatformService).requestStrategies(list, (ServiceLocator5.getAccountService() as UserSession2).getCurUserId() ?: "", "psp_compensation")
    MethodTracer.end("DMResourceSCPRequestInitializer\$SCPRequestTask@3f47.1\$1")
}
