/*
 * Closes the swipe guide after six seconds: dismisses it, reports the disappearance as auto_close,
 * then clears its guideHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.guide.ECMixFeedSwipeGuideUiComponent

class SwipeGuideAutoCloseJob(
    val component: ECMixFeedSwipeGuideUiComponent,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // 6秒自动消失
        DelayHelper.delay(6000L)
        component.dismiss()
        component.reportDisappear("auto_close")
        component.guideHelper = null
    }
}
