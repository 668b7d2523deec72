/*
 * When the list panel scrolls, emits ReadyEffectState to the view model's action flow, between
 * trace begin and end.
 */
package app.ui

/**
 * Lambda from SearchStickerListView@ab0d.initView$7$onScrolled$1
 */
internal suspend fun SearchStickerListScrolledLambda(
    searchstickerlistview: StickerSearchPanel
) {
    TraceLogger.begin("SearchStickerListView@ab0d.initView\$7\$onScrolled\$1")

    // emit can suspend, so the end trace is logged only after the value is accepted.
    searchstickerlistview.viewModel.actionFlow.emit(ReadyEffectState)

    TraceLogger.end("SearchStickerListView@ab0d.initView\$7\$onScrolled\$1")
}
