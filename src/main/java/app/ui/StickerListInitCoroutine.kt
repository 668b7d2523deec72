/*
 * Emits a RefreshIntent to the normal sticker list's view model, inside a trace section.
 */
package app.ui

internal suspend fun initStickerListCoroutine(view: NormalStickerListView) {
    TraceSection.begin("NormalStickerListView@6e51.<init>\$2\$1")
    val viewModel = view.viewModel
    viewModel.intents.emit(RefreshIntent)
    TraceSection.end("NormalStickerListView@6e51.<init>\$2\$1")
}
