/*
 * Collects the fragment view model's events into an EffectEventCollector bound to the fragment.
 */
package app.ui

import Y.EffectEventCollector

import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment

class SoundEffectObserver(
    private val soundEffect: SoundEffectFragment
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        val events = soundEffect.viewModel?.events
        // Without a view model there is no event flow to observe, so the trace section is closed
        // here and run returns early.
        if (events == null) {
            MethodTracer.end(TAG)
            return
        }
        EventFlow.collect(events, EffectEventCollector(soundEffect, 70))
    }

    private companion object {
        private const val TAG = "SoundEffectFragment@9c41.observeViewModel\$1"
    }
}
