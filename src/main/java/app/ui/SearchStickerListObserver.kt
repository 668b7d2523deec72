/*
 * Passes each state collected from StickerSearchPanel's stickerListState to its
 * onStickerListStateChanged, inside a trace section.
 */
package app.ui

suspend fun searchStickerListObserver(panel: StickerSearchPanel) {

    TraceSection.begin("SearchStickerListView@ab0d.observeViewModel\$1")
    panel.viewModel.stickerListState.collect { state -> panel.onStickerListStateChanged(state) }
    TraceSection.end("SearchStickerListView@ab0d.observeViewModel\$1")
}
