/*
 * Opens a trace section, then collects the selector dialog view model's event flow into an effect
 * collector bound to the dialog.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.singleselector.SingleBackgroundEffectSelectorDialog

class SingleSelectorObserveJob(private val dialog: SingleBackgroundEffectSelectorDialog) {
    suspend fun run() {
        val stepName = "SingleBackgroundEffectSelectorDialog@4320.observeViewModel\$1"
        TraceSection.begin(stepName)
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        dialog.viewModel.eventFlow.collect(EffectEventCollector(dialog, 59))
    }
}
