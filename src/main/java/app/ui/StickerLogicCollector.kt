/*
 * Prepares the recorder's sticker state before reading it, then collects its effect flow into a
 * StickerStateCollector built with argument 18, between trace markers.
 */
package app.ui

import Y.StickerStateCollector
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder

class StickerLogicCollector(private val recorder: StickerRecorder) {
    
    suspend fun collectLogic() {
        TraceSection.begin("RecordStickerLogicComponent@6428.<init>\$2")
        recorder.prepareStickerState()
        val ll = recorder.stickerDataManager().stickerState().effectFlow()
        val collector = StickerStateCollector(recorder, 18)
        ll.collect(collector)
        TraceSection.end("RecordStickerLogicComponent@6428.<init>\$2")
    }
}
