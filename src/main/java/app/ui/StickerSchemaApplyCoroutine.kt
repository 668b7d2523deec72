/*
 * Waits for the first value on StickerSelector.eventFlow and acts on it. List results are only
 * logged, and a list failure also reports false to the callback. Either check result continues the
 * apply on the IO dispatcher through StickerSchemaApplyCoroutine2.
 */
package app.ui

class StickerSchemaApplyCoroutine(private val stickerUrl: String, private val stickerId: String, private val callback: ((Boolean, String) -> Unit)?) {
    suspend fun invokeSuspend() {
        TraceSection.begin("StickerSchemaManager@2284.applySticker$1")
        // Suspends until a value arrives; a value outside 1 to 4 matches no branch and finishes
        // without calling the callback.
        val result = FlowUtils2.firstValue(StickerSelector.eventFlow)
        when (result) {
            1 -> {
                Logger20.info("StickerSchemaManager", "fetch sticker list success")
            }
            2 -> {
                Logger20.info("StickerSchemaManager", "fetch sticker list fail")
                if (callback != null) callback.invoke(false, "fetch sticker list fail")
            }
            3 -> {
                Logger20.info("StickerSchemaManager", "fetch sticker check success")
                ContextSwitcher.withContext(IoDispatcher.dispatcher, StickerSchemaApplyCoroutine2(stickerUrl, stickerId, null, callback))
            }
            4 -> {
                Logger20.info("StickerSchemaManager", "fetch sticker check fail")
                ContextSwitcher.withContext(IoDispatcher.dispatcher, StickerSchemaApplyCoroutine2(stickerUrl, stickerId, null, callback))
            }
        }
        TraceSection.end("StickerSchemaManager@2284.applySticker$1")
    }
}
