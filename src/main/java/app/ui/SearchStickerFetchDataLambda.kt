/*
 * Starts a sticker fetch for the dialog. It cancels an active fetch job, then either emits a
 * search action for the typed keyword or shows trending stickers from the data channel. When the
 * channel has no trending stickers, it launches a collector on the view model's trending flow in
 * viewModelScope and then emits a trending download request.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.TrendingPanelStickerChannel
import kotlinx.coroutines.CancellationException

/**
 * Lambda from SearchStickerDialogView@2b0d.fetchData$1
 */
internal suspend fun SearchStickerFetchDataLambda(
    searchstickerdialogview: EffectDataChannelHolder
) {
    TraceLogger.begin("SearchStickerDialogView@2b0d.fetchData\$1")

    if (isTrue(searchstickerdialogview.fetchJob?.isActive)) {
        searchstickerdialogview.fetchJob?.cancel(null as CancellationException?)
    }
    val keyword = ApiCallHooks.hookLiveEditTextText(searchstickerdialogview.searchEditText, CallSiteToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsr/5RQ7WLyU9ynfGA6SmPKpoHTd7sy7lqv8br2Vn5r0vmBlz7sbO", null))?.toString()
    // Only null or empty text counts as no keyword; a lone space is non-empty and still goes to
    // search.
    if (!keyword.isNullOrEmpty()) {
        searchstickerdialogview.viewModel.actionFlow.emit(SearchStickerAction(keyword))
    } else {
        // A null channel value becomes an empty list, which leads to the download path.
        val trendingStickers = (searchstickerdialogview.dataChannel.cd0(TrendingPanelStickerChannel::class.java) as List<Sticker>?) ?: ArrayList()
        // Marks the shown list as trending rather than search results.
        searchstickerdialogview.isSearchData = false
        if (trendingStickers.isEmpty()) {
            // The collector is launched and stored in pendingJob before the download request is
            // emitted.
            searchstickerdialogview.pendingJob = CoroutineLauncher6.launch(searchstickerdialogview.viewModel.viewModelScope, null, null, { SearchStickerObserveTrendingLambda(searchstickerdialogview) })
            searchstickerdialogview.viewModel.actionFlow.emit(DownloadRequest("trending"))
        } else {
            searchstickerdialogview.showResults(searchstickerdialogview.adapter.stickerItems, trendingStickers)
            // Returns the list to its first item after the new results are shown.
            searchstickerdialogview.recyclerView.scrollToPosition(0)
        }
    }

    TraceLogger.end("SearchStickerDialogView@2b0d.fetchData\$1")
}
