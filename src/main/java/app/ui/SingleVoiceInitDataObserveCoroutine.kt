/*
 * Collects the dialog view model's eventFlow with an EffectEventCollector built from the dialog
 * and 55.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.singleselector.SingleVoiceEffectSelectorDialog

suspend fun singleVoiceInitDataObserveCoroutine(dialog: SingleVoiceEffectSelectorDialog) {
    TraceSection.begin("SingleVoiceEffectSelectorDialog@b852.initData$1")
    val sharedFlow = dialog.viewModel?.eventFlow
    // If the view model or its flow is null, the trace is closed and nothing is collected.
    if (sharedFlow == null) {
        TraceSection.end("SingleVoiceEffectSelectorDialog@b852.initData$1")
        return
    }
    sharedFlow.collect(EffectEventCollector(dialog, 55))
}
