/*
 * Emits 4 on StickerSelector.eventFlow, which the sticker apply handler reads as a check failure.
 */
package app.ui

class StickerCheckApiCoroutine {
    suspend fun invokeSuspend() {
        TraceSection.begin("StickerManager@42fa.requestCheckApi$2$2")
        StickerSelector.eventFlow.emit(4)
        TraceSection.end("StickerManager@42fa.requestCheckApi$2$2")
    }
}
