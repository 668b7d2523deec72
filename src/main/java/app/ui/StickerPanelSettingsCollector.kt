package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.impl.panel.assem.StickerPanelAssem

/**
 * Coroutine body launched from StickerPanelAssem.onViewCreated.
 * Collects the state flow of the assem's view model.
 */
class StickerPanelSettingsCollector(private val assem: StickerPanelAssem) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("StickerPanelAssem@8b95.onViewCreated\$6\$2")
        val stateFlow = assem.redDotVm.stateFlow()
        // Same redDotVm state flow as StickerPanelStateCollector; only the collector argument
        // differs, 68 here versus 67.
        stateFlow.collect(ActionBarFlowCollector(assem, 68))
        TraceLogger.end("StickerPanelAssem@8b95.onViewCreated\$6\$2")
    }
}
