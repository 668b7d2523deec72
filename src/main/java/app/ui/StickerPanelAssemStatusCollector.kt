/*
 * Collects the AI self-sticker service's status flow into a StatefulFlowCollector with the value
 * 2, where StickerPanelAssemRetryCollector passes 3.
 */
package app.ui

import Y.StatefulFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem

/**
 * Coroutine body launched from StickerPanelAssem.onViewCreated.
 * Collects the status of the AI self-sticker service.
 */
class StickerPanelAssemStatusCollector(private val assem: StickerPanelAssem) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("StickerPanelAssem@8b95.onViewCreated\$5")
        // Each launch gets its own empty box rather than sharing one with other collectors.
        val helper = ValueBox<Any?>()
        val collector = StatefulFlowCollector(helper, assem, 2)
        
        val status = IMStickerApi.getApi().imAiSelfStickerService.getStatus()
        // Suspends while the status flow is active. The closing trace call is reached only if the
        // flow completes normally.
        status.collect(collector)
        TraceLogger.end("StickerPanelAssem@8b95.onViewCreated\$5")
    }
}
