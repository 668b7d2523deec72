/*
 * Collects the AI self-sticker service's status flow into a StatefulFlowCollector. The collector
 * is bound to the sticker panel assem, a fresh ValueBox and the value 3.
 */
package app.ui

import Y.StatefulFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem

/**
 * Coroutine body launched from StickerPanelAssem.onViewCreated.
 * Collects the status of the AI self-sticker service.
 */
class StickerPanelAssemRetryCollector(private val assem: StickerPanelAssem) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("StickerPanelAssem@8b95.onViewCreated\$6\$3")
        // A new box is made on each run, so nothing from an earlier run is reused.
        val helper = ValueBox<Any?>()
        val collector = StatefulFlowCollector(helper, assem, 3)
        val status = IMStickerApi.getApi().imAiSelfStickerService.getStatus()
        // collect suspends until the status flow completes, so the end trace below runs only then.
        // Cancellation throws instead and skips it.
        status.collect(collector)
        TraceLogger.end("StickerPanelAssem@8b95.onViewCreated\$6\$3")
    }
}
