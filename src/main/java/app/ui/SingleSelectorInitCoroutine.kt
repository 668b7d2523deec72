/*
 * Emits a RefreshIntent to the single-selector view's view model, inside a trace section.
 */
package app.ui

internal suspend fun singleSelectorInitCoroutine(view: SingleSelectorStickerListView) {
    TraceSection.begin("NormalStickerListView@5a7b.<init>\$1\$1")
    val viewModel = view.viewModel
    viewModel.intents.emit(RefreshIntent)
    TraceSection.end("NormalStickerListView@5a7b.<init>\$1\$1")
}
