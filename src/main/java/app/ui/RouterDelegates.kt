/*
 * Holds lazily fetched main and adapter router delegates and exposes values read from them.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.openapi.adapter.ICRouterAdapterDelegate
import com.ss.android.ugc.aweme.commercialize.router.api.openapi.delegate.ICRouterMainDelegate
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class RouterDelegates {
    // 主站 delegate
    val mainDelegateLazy = lazy {
        // The non-null assertion throws on first access when the service is not registered.
        ServiceManager.get().getService(ICRouterMainDelegate::class.java)!!
    }

    // 适配层 delegate
    val adapterDelegateLazy = lazy {
        // This lazy must be declared before counts, whose initializer reads adapterDelegate during
        // construction and so forces this lazy early.
        ServiceManager.get().getService(ICRouterAdapterDelegate::class.java)!!
    }

    // 创建时即从适配层读取
    val counts: List<Int> = listOf(
        adapterDelegate.priority,
        adapterDelegate.retryLimit,
        adapterDelegate.quickActionLimit
    )

    /**
     * Reads the main delegate on each call, so that delegate is fetched here on first use.
     */
    fun createParams() = CRouterDelegateParams(
        mainDelegate.quickActionCount, mainDelegate.routerConfig, mainDelegate.maxRetryCount
    )

    val adapterDelegate
        get() = adapterDelegateLazy.value
    val mainDelegate
        get() = mainDelegateLazy.value
}
