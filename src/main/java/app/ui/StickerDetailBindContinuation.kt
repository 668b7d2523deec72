package app.ui

class StickerDetailBindContinuation(
    private val view: StickerDetailView,
    private val uiData: StickerDetailUIData,
) {
    suspend fun bind() {
        MethodTracer.begin("StickerOnClickDetailSheetView@cd4.bind\$7")
        // The text loads first; uiData is only updated on the main dispatcher.
        val prefix = view.loadTextUnderImageTask()
        runWithContext(mainDispatcher) { uiData.showTextUnderImage(prefix) }
        MethodTracer.end("StickerOnClickDetailSheetView@cd4.bind\$7")
    }
}
