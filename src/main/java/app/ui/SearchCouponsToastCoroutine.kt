package app.ui

import android.animation.ValueAnimator

/**
 * Suspend lambda from SearchCouponsFloatingView.showTextToastAnim$7.invokeSuspend
 * Starts a 0 to 1 animation, waits 3 seconds, then sets the view model's live data to false.
 */
class SearchCouponsToastCoroutine(private val view: CouponCountdownView) {
    suspend fun run() {
        EnterpriseIMTracker.info("SearchCouponsFloatingView@26c6.showTextToastAnim\$7")
        // The animator is stored on the view before starting, so it stays reachable through
        // view.animator.
        view.animator = AnimatorFactory5.createFadeAnimator(0.0f, 1.0f, view.countdownView)
        val anim: ValueAnimator? = view.animator
        if (anim != null) {
            anim.start()
        }
        // The reset fires 3000 ms after the animation starts, however long the animation runs.
        DelayHelper2.delay(3000L)
        val viewModel = view.couponViewModel
        // Without a view model or a live data value, nothing is reset.
        if (viewModel != null) {
            val liveData = viewModel.extraLazy.value
            if (liveData != null) {
                liveData.value = false
            }
        }
        EnterpriseIMTracker.infoEnd("SearchCouponsFloatingView@26c6.showTextToastAnim\$7")
    }
}
