package app.ui

import android.view.View

class StickerDetailBindContinuation(
    private val view: StickerDetailView,
    private val uiData: StickerDetailUIData,
) {
    suspend fun bind() {
        MethodTracer.begin("StickerOnClickDetailSheetView@cd4.bind\$7")
        // The text loads first; the view is only updated on the main dispatcher.
        val prefix = uiData.loadTextUnderImageTask?.invoke()
        runWithContext(mainDispatcher) {
            view.textUnderImageView.text = prefix
            ViewUtils2.setTextVisibility(view.textUnderImageView, View.VISIBLE)
        }
        MethodTracer.end("StickerOnClickDetailSheetView@cd4.bind\$7")
    }
}
