package app.ui

/**
 * Suspends until audio recording finishes, clears matting slots when the toggle allows, then shows
 * the add-more sheet, all between trace markers; if a step throws, the end marker is not logged.
 */
internal suspend fun EPMoreOptionComponent.handleSaveAndExit(
    callback: (Boolean, Boolean) -> Unit,
    withClear: Boolean
) {
    TraceLogger.begin("EPMoreOptionComponent@ba46.handleSaveAndExit\$2")

    recordAudioAndWait()
    if (companionNotifyToggle(editorContext?.mattingConfig())) {
        AIMattingManager.clearMattingSlots(editorContext)
    }

    showAddMoreEditSheet(callback, withClear)

    TraceLogger.end("EPMoreOptionComponent@ba46.handleSaveAndExit\$2")
}
