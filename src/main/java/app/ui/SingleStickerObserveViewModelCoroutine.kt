/*
 * Feeds the selector dialog view model's event flow into a collector bound to the dialog. The call
 * suspends for as long as collection runs.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.singleselector.SingleStickerEffectSelectorDialog

internal suspend fun SingleStickerObserveViewModelCoroutine(dialog: SingleStickerEffectSelectorDialog) {
    TraceLogger.begin("SingleStickerEffectSelectorDialog@19d0.observeViewModel\$1")
    dialog.viewModel.eventFlow.collect(EffectEventCollector(dialog, 60))
}
