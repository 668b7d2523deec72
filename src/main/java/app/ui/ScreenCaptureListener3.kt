/*
 * Reacts to screen-capture callbacks for a gallery fragment. It first obtains the application
 * dependency service, either from the plugin factory (timing and reporting that creation) or from
 * the service provider. It then ignores the capture if the top root page belongs to a different
 * activity than the fragment. Any failure during that lookup also ends the call. Otherwise it
 * forwards the capture to the fragment's own callback and suppresses repeats until CAPTURE_DELAY
 * has passed.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.galleryviewer.GalleryFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScreenCaptureListener3(private val fragment: GalleryFragment) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        runCatching {
            val applicationDependencyService: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceManager.INSTANCE.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                applicationDependencyService =
                    ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.reportCreate(
                    startTime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    applicationDependencyService?.javaClass?.name,
                    applicationDependencyService != null
                )
            } else {
                ServiceManager.INSTANCE.ensureInitialized()
                applicationDependencyService =
                    ServiceManager.provider.getService(IApplicationDependencyService::class.java)
            }
            // A null or differently typed service makes this cast throw, which runCatching turns
            // into the early return below.
            val context = (applicationDependencyService as IApplicationDependencyService)
                .rootPageMonitor?.top?.context
            // With no top page context the activity check is skipped and the capture is handled.
            if (context != null) {
                val activity = ContextUtils.findActivity(context)
                // Only react when the captured screen belongs to this fragment's activity
                if (activity != null && activity != ContextUtils.findActivity(fragment.requireContext())) {
                    // Since runCatching is inline, this returns from onScreenCaptured itself, not
                    // just the lambda.
                    return
                }
            }
        }.onFailure {
            return
        }

        // The flag debounces captures: any capture arriving within CAPTURE_DELAY of a handled one
        // is dropped.
        if (!fragment.isScreenCaptured) {
            fragment.screenCaptureCallback?.onScreenCaptured()
            fragment.isScreenCaptured = true
            // The reset runs in the fragment's lifecycle scope, so it is cancelled if that
            // lifecycle is destroyed before the delay ends.
            fragment.lifecycleScope.launch {
                delay(GalleryFragment.CAPTURE_DELAY)
                fragment.isScreenCaptured = false
            }
        }
    }
}
