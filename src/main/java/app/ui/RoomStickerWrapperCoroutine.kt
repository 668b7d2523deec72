/*
 * Emits 2 on StickerSelector.eventFlow, which the sticker apply handler reads as a list fetch
 * failure.
 */
package app.ui

class RoomStickerWrapperCoroutine {
    suspend fun invokeSuspend() {
        TraceSection.begin("RoomStickerWrapperWidget@e743.onCreate$3$1")
        StickerSelector.eventFlow.emit(2)
        TraceSection.end("RoomStickerWrapperWidget@e743.onCreate$3$1")
    }
}
