/*
 * Runs the view model's sticker set sync with a null argument inside a trace section.
 */
package app.ui

suspend fun setByteSyncStatus(viewModel: AiMojiStickerViewModel) {
    TraceSection.begin("AiMojiUserRepository@e3ba.setByteSyncStatus\$1")
    viewModel.syncStickerSets(null)
    TraceSection.end("AiMojiUserRepository@e3ba.setByteSyncStatus\$1")
}
