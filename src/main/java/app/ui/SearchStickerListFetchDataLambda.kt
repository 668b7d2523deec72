/*
 * Runs the same fetch for the list panel. It cancels an active search job and emits a search
 * action for a non-empty keyword. Otherwise it shows trending stickers from the data channel. If
 * there are none, it starts a trending collector and then emits a trending download request.
 * Unlike the dialog version, it does not scroll back to the top.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.TrendingPanelStickerChannel
import kotlinx.coroutines.CancellationException

/**
 * Lambda from SearchStickerListView@ab0d.fetchData$1
 */
internal suspend fun SearchStickerListFetchDataLambda(
    searchstickerlistview: StickerSearchPanel
) {
    TraceLogger.begin("SearchStickerListView@ab0d.fetchData\$1")

    if (isTrue(searchstickerlistview.searchJob?.isActive)) {
        searchstickerlistview.searchJob?.cancel(null as CancellationException?)
    }
    val keyword = ApiCallHooks.hookLiveEditTextText(searchstickerlistview.searchEditText, CallSiteToken("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYGZ1t7inJsr/5RQ7WLyU91XvUBemdkWx4wonmAFhItbZOYRBaOiCJ8ko=", null))?.toString()
    // Whitespace-only text is not empty, so it still emits a search action.
    if (!keyword.isNullOrEmpty()) {
        searchstickerlistview.viewModel.actionFlow.emit(SearchStickerAction(keyword))
    } else {
        // Here dataChannel is nullable; both a missing channel and a null value give an empty list
        // and take the download path.
        val trendingStickers = (searchstickerlistview.dataChannel?.cd0(TrendingPanelStickerChannel::class.java) as List<Sticker>?) ?: ArrayList()
        searchstickerlistview.isSearchData = false
        if (trendingStickers.isEmpty()) {
            // The collector job is kept in pendingJob on the panel, then the request follows.
            searchstickerlistview.pendingJob = CoroutineLauncher6.launch(searchstickerlistview.viewModel.viewModelScope, null, null, { SearchStickerListObserveTrendingLambda(searchstickerlistview) })
            searchstickerlistview.viewModel.actionFlow.emit(DownloadRequest("trending"))
        } else {
            searchstickerlistview.showFilteredResults(searchstickerlistview.adapter.stickerItems, trendingStickers)
        }
    }

    TraceLogger.end("SearchStickerListView@ab0d.fetchData\$1")
}
