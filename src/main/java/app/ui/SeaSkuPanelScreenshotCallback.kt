/*
 * Reports a product screenshot event for a panel fragment, at most once per 1000 ms and only when
 * that fragment is what the user sees. onScreenCaptured bails out if a screenshot was just
 * handled, tracking is off, another activity is on top, or a different fragment is the top visible
 * one; any exception in those checks is reported and ends the call. After logging,
 * isScreenshotHandled stays true until a reset posted on the fragment's handler runs, dropping
 * repeated captures.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

internal class SeaSkuPanelScreenshotCallback(
    private val fragment: SeaSkuPanelFragment
): Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        if (fragment.isScreenshotHandled) {
            return
        }
        try {
            if (fragment.viewModel.screenshotTrackingDisabled) {
                return
            }
            // The host service comes from one of two lookups depending on the switch gate; the
            // gated path also times the load and reports whether a service was found.
            val service: IECommerceHostService?
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.INSTANCE.firstResolve()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                ServiceLocator.INSTANCE.firstResolve()
                service = ServiceLocator.registry.getService(IApplicationDependencyService::class.java)
            }
            // only report when the panel belongs to the activity currently on top
            val context = (service as IApplicationDependencyService).rootPageMonitor?.top?.context
            if (context != null) {
                val topActivity = ContextUtils.getActivity(context)
                if (topActivity != null && topActivity != fragment.activity) {
                    return
                }
            }
            val fragmentManager = fragment.parentFragmentManager
            // findLast returns the last fragment in the manager's list that is both added and
            // visible.
            val visibleTop = fragmentManager.fragments.findLast {
                it.isAdded && it.isVisible
            }
            if (visibleTop != fragment) {
                return
            }
        } catch (e: Throwable) {
            ExceptionMonitor.report(e)
            return
        }
        if (fragment.isResumed) {
            EventLogger2.onEvent(
                "tiktokec_screenshot_product_detail",
                mutableMapOf<String, Any?>().apply {
                    putAll(fragment.viewModel.enterParams?.trackParams ?: emptyMap())
                    put("page_name", "sku")
                    put("enter_from", fragment.viewModel.enterParams?.enterFrom.orEmpty())
                }
            )
            fragment.isScreenshotHandled = true
            HandlerUtils.postDelayed(1000L, fragment.bpeaHandler, Runnable {
                fragment.isScreenshotHandled = false
            })
        }
    }
}
