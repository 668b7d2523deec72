/*
 * Emits 3 on StickerSelector.eventFlow, the same check-success value that
 * StickerCheckFirstCoroutine sends.
 */
package app.ui

class StickerRequestCheckCoroutine {
    suspend fun invokeSuspend() {
        TraceSection.begin("StickerManager@42fa.requestStickerCheck$3")
        StickerSelector.eventFlow.emit(3)
        TraceSection.end("StickerManager@42fa.requestStickerCheck$3")
    }
}
