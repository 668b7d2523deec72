/*
 * Sends the error state into the selector dialog view model's event channel. The trace end runs
 * only after the send returns, since send can suspend.
 */
package app.ui

import com.bytedance.android.live.effect.singleselector.SingleStickerEffectSelectorDialog

internal suspend fun SingleStickerViewCreatedCoroutine(dialog: SingleStickerEffectSelectorDialog) {
    TraceLogger.begin("SingleStickerEffectSelectorDialog@19d0.onViewCreated\$6")
    dialog.viewModel.eventChannel.send(ErrorEffectState.INSTANCE)
    TraceLogger.end("SingleStickerEffectSelectorDialog@19d0.onViewCreated\$6")
}
