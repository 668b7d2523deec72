/*
 * Its run step only calls onRefresh on the series inner feed view model.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel

class SelectVideoFromPanelCoroutine(
    private val viewModel: SeriesInnerFeedViewModel
) {
    private suspend fun run() {
        viewModel.onRefresh()
    }
}
