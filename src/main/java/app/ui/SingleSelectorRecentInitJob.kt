/*
 * Emits RetryingEffectState on the single-selector recent panel's view model events, inside a
 * trace section.
 */
package app.ui

suspend fun singleSelectorRecentInitJob(panel: SingleSelectorRecentStickerListView) {

    TraceSection.begin("RecentStickerListView@60b9.<init>\$1\$1")
    panel.viewModel.events.emit(RetryingEffectState)
    TraceSection.end("RecentStickerListView@60b9.<init>\$1\$1")
}
