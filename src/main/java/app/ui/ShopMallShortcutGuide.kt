/*
 * Singleton guide for the shop mall shortcut, gated by a TimestampRateLimiter. showIfAllowed
 * returns false when the limiter rejects within its window. When isLimitReached is true, it
 * subscribes the view model to the shop mall state and returns true. show stores the callback. If
 * the held fragment is still alive, it launches ShowGuideCoroutine in that fragment's
 * lifecycleScope and passes the resulting Job to a lifecycle trigger observer and a Hox page
 * listener.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.shortcut.ShopMallShortcutGuideTriggerObserver
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

object ShopMallShortcutGuide : IconResource4 {
    val rateLimiter = TimestampRateLimiter("shop", 3, 3)
    var callback: FollowShortcutCallback? = null
    var isShown = false
    var fragmentRef: WeakReference<Fragment>? = null
    var hasStarted = false

    fun showIfAllowed(viewModel: ShopMallMixViewModel): Boolean {
        if (rateLimiter.isRejectWithinWindow()) return false
        if (rateLimiter.isLimitReached()) {
            viewModel.asyncSubscribe(ShopMallMixStateProperty.instance, onSuccess = ShowOldDanmakuNotice2.instance)
            return true
        }
        return false
    }

    override fun show(callback: GuideShowCallback2) {
        this.callback = callback
        // If fragmentRef is unset or its fragment was collected, only the callback is stored and
        // hasStarted is left unchanged.
        fragmentRef?.get()?.let { fragment ->
            hasStarted = true
            val contextStats = fragment.lifecycleScope.launch(block = ShowGuideCoroutine(fragment))
            fragment.getLifecycle().addObserver(ShopMallShortcutGuideTriggerObserver(contextStats))
            fragment.activity?.let { hostActivity ->
                Hox.obtainHox(hostActivity).findPageId(fragment)?.let { nativeView ->
                    Hox.obtainHox(hostActivity).addPageListener(nativeView, ShortcutGuideCallback(hostActivity, nativeView, contextStats))
                }
            }
        }
    }

}
