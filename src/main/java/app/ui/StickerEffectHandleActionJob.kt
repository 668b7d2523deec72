/*
 * Starts sticker action handling by collecting the sticker view model's event flow through an
 * EffectEventCollector built with the view model and a fixed integer; the trace end runs only once
 * collection returns.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel

class StickerEffectHandleActionJob( private val stickerEffectViewModel: StickerEffectViewModel)  {
    suspend fun run() {
        TraceLogger.begin("StickerEffectViewModel@d809.handleAction\$1")
        stickerEffectViewModel.eventFlow.asFlow().collect(EffectEventCollector(stickerEffectViewModel, 85))
        TraceLogger.end("StickerEffectViewModel@d809.handleAction\$1")
    }
}
