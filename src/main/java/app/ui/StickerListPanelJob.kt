/*
 * Collects the adapter view model's event flow, passing each event to an effect collector bound to
 * the adapter.
 */
package app.ui

import Y.EffectEventCollector

class StickerListPanelJob(private val adapter: StickerEffectAdapter) {
    suspend fun run() {
        val stepName = "LiveStickerListAdapter@834d.onPanelCreate\$5"
        TraceSection.begin(stepName)
        adapter.viewModel.eventFlow.collect(EffectEventCollector(adapter, 98))
    }
}
