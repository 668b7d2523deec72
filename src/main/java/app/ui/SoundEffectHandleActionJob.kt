/*
 * Starts sound-effect action handling by collecting the view model's event flow through an
 * EffectEventCollector given the view model and a fixed integer, inside a trace span.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel

class SoundEffectHandleActionJob(private val soundEffectViewModel: SoundEffectViewModel) {
    suspend fun run() {
        TraceLogger.begin("SoundEffectViewModel@1990.handleAction\$1")
        soundEffectViewModel.eventFlow.asFlow().collect(EffectEventCollector(soundEffectViewModel, 69))
        TraceLogger.end("SoundEffectViewModel@1990.handleAction\$1")
    }
}
