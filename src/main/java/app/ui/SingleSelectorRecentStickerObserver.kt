/*
 * Passes each state collected from the single-selector recent panel's stickerListState to its
 * onStickerListStateChanged, inside a trace section.
 */
package app.ui

suspend fun singleSelectorRecentStickerObserver(panel: SingleSelectorRecentStickerListView) {

    TraceSection.begin("RecentStickerListView@60b9.observeViewModel\$1")
    panel.viewModel.stickerListState.collect { state -> panel.onStickerListStateChanged(state) }
    TraceSection.end("RecentStickerListView@60b9.observeViewModel\$1")
}
