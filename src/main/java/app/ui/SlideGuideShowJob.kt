/*
 * Shows the slide guide for one tab, after an optional delay, by setting the view model's title
 * and visibility LiveData.
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.ui.slide.SlideGuideViewModel
import com.ss.android.ugc.tiktok.lite.R

class SlideGuideShowJob(
    val immediate: Boolean,
    val delayMs: Long,
    val tabName: String,
    val viewModel: SlideGuideViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // The delay runs before the check, so the current tab or the shown state may change
        // meanwhile; this is why the condition below is checked again.
        if (!immediate) DelayHelper.delay(delayMs)

        // 二次检查tab状态
        if (tabName == viewModel.currentTab && !viewModel.isGuideShown(tabName)) {
            // Each known tab name maps to its title string; any other name returns without showing
            // or logging anything.
            val titleRes = when (tabName) {
                "Nearby" -> R.string.qxf
                "Following" -> R.string.qxc
                "FRIENDS_FEED" -> R.string.qxe
                "Shop" -> R.string.qxh
                "Stem" -> R.string.swe
                "For You" -> R.string.qxd
                "Popular" -> R.string.qxg
                else -> {
                    return
                }
            }
            // For example, tab "Shop" while it is still the current tab and its guide is not yet
            // shown sets R.string.qxh, then makes the guide visible.
            SlideGuideViewModel.setLiveDataValue(viewModel.titleRes, titleRes)
            SlideGuideViewModel.setLiveDataValue(viewModel.guideVisible, true)
        } else {
            Logger2.log("SlideGuide", "double check status, can't show!")
        }
    }
}
