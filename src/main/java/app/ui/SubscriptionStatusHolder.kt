/*
 * Shares one ISubscriptionStatusService, fetched from ServiceLocator on first read and then
 * reused; default lazy synchronizes that fetch.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService

object SubscriptionStatusHolder {
    // 推迟到第一次访问时再初始化
    val serviceLazy = lazy {
        ServiceLocator.getService<ISubscriptionStatusService>(ISubscriptionStatusService::class.java)
    }

    val service: ISubscriptionStatusService
        get() = serviceLazy.value
}
