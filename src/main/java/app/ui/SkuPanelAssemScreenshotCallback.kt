/*
 * Logs a screenshot event for an assembled SKU panel using the shared addon tracking params,
 * optionally registers a window-security callback that calls back into the fragment, then
 * suppresses further reports for 1000 ms via isPanelShown.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssemFragment

internal class SkuPanelAssemScreenshotCallback(
    private val fragment: SkuPanelAssemFragment
) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        if (fragment.isPanelShown || fragment.isOnTopPage() || fragment.isResumed.not()) {
            return
        }
        EventLogger2.onEvent(
            "tiktokec_screenshot_product_detail",
            mutableMapOf<String, Any?>().apply {
                putAll(AddonTrackHolder.trackParams)
            }
        )

        val activity = fragment.selfRef.context
        if (activity != null && FeatureGate.isEnabled() && !WindowSecurity.isRegistered(activity)) {
            // Prefers the dialog's window and falls back to the host activity's window.
            val window = fragment.selfRef.dialog?.window
                ?: fragment.selfRef.activity?.window
            WindowSecurity.register(window) {
                fragment.onScreenshotTaken(activity)
            }
        }

        fragment.isPanelShown = true
        HandlerUtils.postDelayed(1000L, fragment.uiHandler, Runnable {
            fragment.isPanelShown = false
        })
    }
}
