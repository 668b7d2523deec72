/*
 * Emits 3 on StickerSelector.eventFlow, which the sticker apply handler reads as a check success.
 */
package app.ui

class StickerCheckFirstCoroutine {
    suspend fun invokeSuspend() {
        TraceSection.begin("StickerManager@42fa.requestCheckApi$1$1")
        StickerSelector.eventFlow.emit(3)
        TraceSection.end("StickerManager@42fa.requestCheckApi$1$1")
    }
}
