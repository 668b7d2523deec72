/*
 * Turns bus events into series-feed view-model updates: clear-mode changes and requests go to the
 * action listener, and refresh events set the refresh reason.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedVM
import org.greenrobot.eventbus.ThreadMode

class SeriesFeedEventSubscriber(
    private val viewModel: SeriesFeedVM
) {
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onClearModeChanged(event: ViewEvent2) {
        // Events for tabs other than the series tab are ignored.
        if (!HomepageTabUtils.isSeriesTab(event.tabName)) return
        viewModel.actionListener?.onFlagChanged(
            FlagState3(event.isSticky, true),
            false
        )
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onClearModeRequest(event: BottomBarEvent2) {
        val manager = SingletonProvider.getInstance()
        val currentIsLoading = manager != null && manager.isLoading
        viewModel.setState { copy(isClearMode = currentIsLoading) }
        viewModel.actionListener?.onFlagChanged(
            FlagState3(currentIsLoading, false),
            true
        )
    }

    @EventSubscribe
    fun onFeedRefreshEvent(event: IntEvent2?) {
        // A null event or an unknown code yields an empty reason; for example, code 15 gives
        // "click_top_icon".
        viewModel.refreshReason = when (event?.code) {
            0 -> "slide_down"
            15 -> "click_top_icon"
            1 -> "click_bottom_icon"
            else -> ""
        }
    }
}
