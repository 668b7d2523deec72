package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem

/**
 * Coroutine body launched from StickerPanelAssem.onViewCreated.
 * Collects the state flow of the assem's view model.
 */
class StickerPanelStateCollector(private val assem: StickerPanelAssem) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("StickerPanelAssem@8b95.onViewCreated\$4")
        val stateFlow = assem.redDotVm.stateFlow()
        stateFlow.collect(ActionBarFlowCollector(assem, 67))
        // Reached only if the state flow completes; cancellation throws out of collect and skips
        // this trace.
        TraceLogger.end("StickerPanelAssem@8b95.onViewCreated\$4")
    }
}
